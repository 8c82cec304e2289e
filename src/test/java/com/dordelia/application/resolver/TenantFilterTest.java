/*
 * Drives TenantFilter with mock requests and, from inside the chain, reads the tenant Hibernate
 * gave a new session. A tenant from the X-TenantID header must reach the session; outside a
 * request, or with a missing or blank header, the session gets the same default tenant.
 */
package com.dordelia.application.resolver;

import static org.assertj.core.api.Assertions.assertThat;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

@SpringBootTest
class TenantFilterTest {
  @Autowired
  private TenantFilter tenantFilter;

  @Autowired
  private EntityManagerFactory entityManagerFactory;

  /**
   * A fresh entity manager on each call, so the tenant is read as the session is created.
   */
  private String sessionTenant() {
    EntityManager entityManager = entityManagerFactory.createEntityManager();
    try {
      return entityManager.unwrap(Session.class).getTenantIdentifier();
    } finally {
      entityManager.close();
    }
  }

  private String tenantOfRequest(String header) throws Exception {
    MockHttpServletRequest request = new MockHttpServletRequest();
    if (header != null) {
      request.addHeader("X-TenantID", header);
    }
    List<String> tenants = new ArrayList<>();
    // The chain lambda runs while the tenant is set; the list captures its result because the
    // lambda returns nothing.
    tenantFilter.doFilter(request, new MockHttpServletResponse(), (req, res) -> tenants.add(sessionTenant()));
    return tenants.get(0);
  }

  @Test
  void requestTenantReachesHibernateAndEndsWithTheRequest() throws Exception {
    assertThat(tenantOfRequest("acme")).isEqualTo("acme");
    // Checked after the filter returns, showing the context was cleared.
    assertThat(sessionTenant()).isEqualTo("client_tenant_1");
    assertThat(tenantOfRequest(null)).isEqualTo("client_tenant_1");
    assertThat(tenantOfRequest(" ")).isEqualTo("client_tenant_1");
  }
}
