/*
 * Single-method contract that extracts a tenant identifier from a source value of type T.
 */
package com.dordelia.application.resolver;

import org.springframework.lang.NonNull;

@FunctionalInterface
public interface TenantResolver<T> {
  String resolveTenantId(@NonNull T value);
}
