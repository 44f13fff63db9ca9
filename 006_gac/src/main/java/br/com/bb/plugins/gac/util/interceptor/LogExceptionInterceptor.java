/*
 * Spring throws advice that prints the failing method name, the target class and the stack trace
 * to standard output.
 */
package br.com.bb.plugins.gac.util.interceptor;

import java.lang.reflect.Method;

import org.springframework.aop.ThrowsAdvice;

public class LogExceptionInterceptor implements ThrowsAdvice  {

	public void afterThrowing(Method m, Object[] args, Object target, Exception ex) {

		System.out.println("Ocorreu uma exception no " + m.getName() + " do objeto " + target.getClass().getName());
		System.out.println();
		ex.printStackTrace();
	}
}
