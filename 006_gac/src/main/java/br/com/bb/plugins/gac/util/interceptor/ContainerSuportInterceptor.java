package br.com.bb.plugins.gac.util.interceptor;

import java.lang.reflect.Method;

import org.springframework.aop.MethodBeforeAdvice;

/**
 * Implementacao de MethodBeforeAdvice executada antes dos metodos; atualmente
 * sem acao.
 * 
 */
public class ContainerSuportInterceptor implements MethodBeforeAdvice {

	public void before(Method method, Object[] args, Object target) throws Throwable {
	}

}
