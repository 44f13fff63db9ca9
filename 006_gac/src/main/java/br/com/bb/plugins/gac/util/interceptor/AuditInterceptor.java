package br.com.bb.plugins.gac.util.interceptor;

import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.controller.servico.SecurityService;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.springframework.aop.AfterReturningAdvice;

/**
 * Implementação de AfterReturnAdvice do Spring para auditar as operações de
 * save, update e delete
 */
public class AuditInterceptor implements AfterReturningAdvice {

	private SecurityService securityService;
	
	public AuditInterceptor(SecurityService securityService){
		this.securityService = securityService;
	}
	
	/**
	 * Runs only after a normal return, so operations that throw are not audited.
	 */
	public void afterReturning(Object returnValue,Method method,Object[] args,Object target) throws Throwable {
		
		//Auditar apenas método de manutenção na base
		String nmMetodo = method.getName().toString().toLowerCase();
		// The match is on the lowercased name prefix, so saveAll or deleteById also qualify.
		if(nmMetodo.startsWith("save") || nmMetodo.startsWith("update") || nmMetodo.startsWith("delete")){
			
			//Recuperar o Usuário atual
			UsuarioTO usuario = securityService.getUsuarioAtual();
			
			//Registar a hora atual para a operação
			Calendar horaAtual = Calendar.getInstance();
			// Calendar.getInstance() already holds the current time.
			horaAtual.setTimeInMillis(System.currentTimeMillis());
			
			//Compor a string ação
			String acao = usuario.getTextoNomeUsuarioSistema() + " acessou o Serviço " + target.getClass().getName() + "." + method.getName();
			securityService.auditarUsuario(usuario,acao);
			
		}
	}

}
