package br.com.bb.plugins.gac.util.interceptor;

import java.lang.reflect.Method;

import org.springframework.aop.MethodBeforeAdvice;

/**
 * Implementação de MethodBeforeAdvice do Spring para o controle de acesso;
 * atualmente sem verificação.
 */
public class SecurityInterceptor implements MethodBeforeAdvice {

	public void before(Method method, Object[] args, Object target) throws Throwable {
		
	}

}
