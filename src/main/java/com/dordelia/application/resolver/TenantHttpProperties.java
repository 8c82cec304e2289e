/*
 * Binds the tenant.http header name setting, which names the request header that carries the
 * tenant id.
 */
package com.dordelia.application.resolver;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@ConfigurationProperties(prefix = "tenant.http")
@Component
@Data
public class TenantHttpProperties {
  String headerName;
}
