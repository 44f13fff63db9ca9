/*
 * Validates a password change. doCarregarValidadores adds required checks for the current, new and
 * confirmation fields, then a matching check fed with their present values. Three more checks each
 * ask a new ManterUsuarioFacade about the decorator and register a message only when the answer is
 * true. The facade is queried while validators load, so the decorator must already hold the typed
 * passwords at that point.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.form;

import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.util.UtilMensagem;

/**
 * 
 * Esta classe tem por finalidade representar o ponto de entrada para a funcionalidade de 
 * alterar senha de um usuario. 
 * 
 *
 */
public class AlterarSenhaForm extends ManterUsuarioForm{
	
	private boolean chaveMestra;
	
	@Override
    protected void doCarregarValidadores() {
		adicionarValidadorDeObrigatoriedadeParaString("textoSenhaAtualInformada","Senha Atual");
		adicionarValidadorDeObrigatoriedadeParaString("textoSenhaNova","Nova Senha");
		adicionarValidadorDeObrigatoriedadeParaString("textoSenhaConfirmar","Confirmação da Nova Senha");
		
		// The three values are read now, while validators load, not later when validation runs.
		adicionarValidadorDesenhasiguaisString("textoSenhaNova",getTextoSenhaAtualInformada(),getTextoSenhaNova(),getTextoSenhaConfirmar());
		
		adicionarValidadorDeAutenticidadeDaSenhaInformada("textoSenhaAtualInformada");
		
		adicionarValidadorDaSenhaInformadaDiferenteDaSenhaAtual("textoSenhaAtualInformada");
		
		adicionarValidadorDaSenhaNovaIgualSenhaConfirmacao("textoSenhaNova");
		
    }
	
	
	
	/**
	 * Attaches MN016 to the given field when haSenhaInformadaDiferenteDaSenhaAtual returns true;
	 * doCarregarValidadores passes textoSenhaNova.
	 */
	private void adicionarValidadorDaSenhaNovaIgualSenhaConfirmacao(String propriedade) {
		if(FacadeFactory.getInstancia().novoManterUsuarioFacade().haSenhaInformadaDiferenteDaSenhaAtual(getUsuarioTODecorator())){
			 adicionarValidador(propriedade, UtilMensagem.getInstancia().getMensagem("MN016"));
		 }	
	}
	
	private void adicionarValidadorDaSenhaInformadaDiferenteDaSenhaAtual(String propriedade) {
		// Adds MN040 when the new password differs from its confirmation: despite its name,
		// haSenhaNovaIgualSenhaConfirmacao returns true when they differ.
		if(FacadeFactory.getInstancia().novoManterUsuarioFacade().haSenhaNovaIgualSenhaConfirmacao(getUsuarioTODecorator())){
			 adicionarValidador(propriedade, UtilMensagem.getInstancia().getMensagem("MN040"));
		 }   
	}
	
	/**
	 * Attaches MP037 to textoSenhaAtualInformada when verificaAutenticidadeDaSenhaInformada
	 * returns true for the decorator.
	 */
	private void adicionarValidadorDeAutenticidadeDaSenhaInformada(String propriedade) {
		if(FacadeFactory.getInstancia().novoManterUsuarioFacade().verificaAutenticidadeDaSenhaInformada(getUsuarioTODecorator())){
			 adicionarValidador(propriedade, UtilMensagem.getInstancia().getMensagem("MP037"));
		 }
   }
	
	public boolean isChaveMestra() {
		return chaveMestra;
	}
	public void setChaveMestra(boolean chaveMestra) {
		this.chaveMestra = chaveMestra;
	}
	
}
