/*
 * Hibernate interceptor inheriting every callback unchanged from EmptyInterceptor.
 */
package br.com.bb.plugins.gac.util.interceptor;

import org.hibernate.EmptyInterceptor;

public class AuditoriaInterceptor extends EmptyInterceptor {}
