/*
 * Keeps a tenant id per thread; whoever sets it must clear it afterwards, or a pooled thread
 * carries it into its next task.
 */
package com.dordelia.application.resolver;

public final class TenantContext {
  private static final ThreadLocal<String> TENANT_ID = new ThreadLocal<>();

  private TenantContext() {
  }

  public static String getTenantId() {
    return TENANT_ID.get();
  }

  public static void setTenantId(String tenantId) {
    TENANT_ID.set(tenantId);
  }

  public static void clear() {
    TENANT_ID.remove();
  }
}
