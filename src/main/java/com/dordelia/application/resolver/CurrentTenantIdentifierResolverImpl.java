/*
 * Supplies Hibernate with the tenant identifier for the current session, read from TenantContext,
 * with a fixed default when that value is blank. It also reads a tenant id from the HTTP request
 * header named in TenantHttpProperties.
 */
package com.dordelia.application.resolver;

import io.micrometer.common.util.StringUtils;

import jakarta.servlet.http.HttpServletRequest;

import org.hibernate.context.spi.CurrentTenantIdentifierResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;

@Component
public class CurrentTenantIdentifierResolverImpl implements CurrentTenantIdentifierResolver, TenantResolver<HttpServletRequest> {
  private static final String DEFAULT_TENANT_ID = "client_tenant_1";

  @Autowired
  private TenantHttpProperties tenantHttpProperties;

  @Override
  public String resolveTenantId(@NonNull HttpServletRequest request) {
    return request.getHeader(tenantHttpProperties.getHeaderName());
  }

  @Override
  public String resolveCurrentTenantIdentifier() {
    String tenant = TenantContext.getTenantId();

    // Null, empty or whitespace-only context values all fall back to the default, so Hibernate
    // never receives a blank identifier.
    return StringUtils.isNotBlank(tenant) ? tenant : DEFAULT_TENANT_ID;
  }

  @Override
  public boolean validateExistingCurrentSessions() {
    return true;
  }
}
