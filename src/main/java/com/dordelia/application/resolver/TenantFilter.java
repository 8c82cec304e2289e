/*
 * Runs once per HTTP request, resolves the request's tenant and stores it in TenantContext for the
 * rest of the filter chain, where code on the same thread can read it.
 */
package com.dordelia.application.resolver;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
public class TenantFilter extends OncePerRequestFilter {
  @Autowired
  private TenantResolver<HttpServletRequest> tenantResolver;

  @Override
  protected void doFilterInternal(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
      @NonNull FilterChain chain) throws ServletException, IOException {
    // Set before the chain runs so everything downstream on this thread sees this request's
    // tenant.
    TenantContext.setTenantId(tenantResolver.resolveTenantId(request));
    try {
      chain.doFilter(request, response);
    } finally {
      // Cleared in finally, even when the chain throws, so this thread's next request does not
      // inherit the tenant.
      TenantContext.clear();
    }
  }
}
