/*
 * Starts the Spring Boot application and hands the tenant identifier resolver bean to Hibernate,
 * which asks it for the tenant of each session it opens.
 */
package com.dordelia.application;

import com.dordelia.application.resolver.CurrentTenantIdentifierResolverImpl;

import org.hibernate.cfg.AvailableSettings;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.orm.jpa.HibernatePropertiesCustomizer;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class Application {
  public static void main(String[] args) {
    SpringApplication.run(Application.class, args);
  }

  @Bean
  HibernatePropertiesCustomizer tenantIdentifierResolverCustomizer(CurrentTenantIdentifierResolverImpl resolver) {
    // Passing the instance rather than a class name makes Hibernate use the Spring-managed bean.
    return properties -> properties.put(AvailableSettings.MULTI_TENANT_IDENTIFIER_RESOLVER, resolver);
  }
}
