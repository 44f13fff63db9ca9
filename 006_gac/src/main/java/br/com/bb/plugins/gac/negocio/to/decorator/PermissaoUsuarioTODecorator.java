/*
 * Wraps a PermissaoUsuarioTO and exposes its id fields, transaction and user as if they were its
 * own. Each getter checks its object with isReferencia and, when that check fails, makes a new one
 * with getTOFactory and attaches it, so later calls return the same instance.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTOId;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

public class PermissaoUsuarioTODecorator extends PluginTODecoratorAbstrato
{
	
	/* classe decorada */
	private PermissaoUsuarioTO permissaoUsuarioTO;
	
	/* metodos que delegam os metodos get e set do PermissaoUsuarioTOId */
	public int getNumeroIdentificadorUsuario() {  return getId().getNumeroIdentificadorUsuario(); }
	public void getNumeroIdentificadorUsuario(int identificacao) { getId().setNumeroIdentificadorUsuario(identificacao); }
	public String getTextoIdentificadorServico() { return getId().getTextoIdentificadorServico(); }
	public void setTextoIdentificadorServico(String texto) { getId().setTextoIdentificadorServico(texto); }
	public String getTextoCodigoOpcaoMenu() { return getId().getTextoCodigoOpcaoMenu(); }
	public void setTextoCodigoOpcaoMenu(String texto) { getId().setTextoCodigoOpcaoMenu(texto); }
	public String getTextoCodigoTransacao(){ return getId().getTextoCodigoTransacao(); }
	public void setTextoCodigoTransacao(String texto) { getId().setTextoCodigoTransacao(texto) ; }
	
	
	public PermissaoUsuarioTO getPermissaoUsuarioTO() {
		// Created lazily here; an object given to setPermissaoUsuarioTO is kept unless
		// isReferencia rejects it.
		if(  !this.isReferencia(permissaoUsuarioTO) )
		{
			permissaoUsuarioTO =  getTOFactory().novoPermissaoUsuarioTO();
		}
		
		return permissaoUsuarioTO;
	}
	public void setPermissaoUsuarioTO(PermissaoUsuarioTO permissaoUsuarioTO) {
		this.permissaoUsuarioTO = permissaoUsuarioTO;
	}

	public PermissaoUsuarioTOId getId() 
	{
		PermissaoUsuarioTOId to =   getPermissaoUsuarioTO().getId();
		if( !this.isReferencia( to ) )
		{
			// Storing the new id back on the wrapped TO makes it the one every later call returns.
			to = getTOFactory().novoPermissaoUsuarioTOId();
			getPermissaoUsuarioTO().setId(to);
		}
		
		
		return to;
	}
	public TransacaoTO getTransacaoTO() 
	{
		TransacaoTO to =  getPermissaoUsuarioTO().getTransacaoTO();
		if( !this.isReferencia( to ))
		{
			// Same lazy pattern as getId, applied to the transaction.
			to =  getTOFactory().novoTransacaoTO();
			getPermissaoUsuarioTO().setTransacaoTO( to );
		}		
		return to; 
		
	}
	public UsuarioTO getUsuarioTO() 
	{ 
		UsuarioTO to =  getPermissaoUsuarioTO().getUsuarioTO();
		if( !this.isReferencia( to ) )
		{
			to = getTOFactory().novoUsuarioTO() ;
			getPermissaoUsuarioTO().setUsuarioTO( to );
		}
		
		return to;
	}
	
	
	public void setId(PermissaoUsuarioTOId id) {
		// The setters write through getPermissaoUsuarioTO, so they also create the wrapped TO when
		// it is absent; a value that isReferencia rejects is replaced on the next get.
		getPermissaoUsuarioTO().setId(id);
	}

	public void setTransacaoTO(TransacaoTO transacaoTO) {
		getPermissaoUsuarioTO().setTransacaoTO(transacaoTO);
	}

	public void setUsuarioTO(UsuarioTO usuarioTO) {
		getPermissaoUsuarioTO().setUsuarioTO(usuarioTO);
	}	

}
