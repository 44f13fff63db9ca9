/*
 * Backs the user screens. It holds a UsuarioTODecorator created on first access and forwards most
 * field getters and setters to it, so the actions read and write user data through this form. It
 * also keeps list results, a message string and a flag. setPaginadorTO copies the page total and
 * records into the form, and limpar drops the decorator so the next access starts a fresh one.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.UsuarioTODecorator;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

public class ManterUsuarioForm extends PluginFormAbstrato {

	/**
	 * Created lazily by getUsuarioTODecorator; it may be null until first read or after limpar.
	 */
	private UsuarioTODecorator usuarioTODecorator;
	/**
	 * Last page returned by the facade; its records are also kept in colecaoUsuario.
	 */
	private PaginadorTO paginadorTO;
	private Collection<UsuarioTO> colecaoUsuario;
	/**
	 * Result text for the screen. Actions set it from message codes, and limpar resets it to the
	 * empty string.
	 */
	private String mensagem;
	private boolean ativacao;

    /**
     * Required checks cover name, identifier, password and confirmation, and
     * adicionarValidadorDeDiferente ties MN040 to the password and its confirmation.
     */
    @Override
    protected void doCarregarValidadores() {
        adicionarValidadorDeObrigatoriedadeParaString("textoNome", "Nome");
        adicionarValidadorDeObrigatoriedadeParaString("textoNomeUsuarioSistema", "Identificador");
        adicionarValidadorDeObrigatoriedadeParaString("textoSenha", "Senha");
        adicionarValidadorDeObrigatoriedadeParaString("textoSenhaConfirmar", "Confirmar Senha");
        // AlterarSenhaForm replaces this whole method, so its validation does not include these
        // checks.
        adicionarValidadorDeDiferente("textoSenha", "textoSenhaConfirmar", "MN040");
    }

    /**
     * Setting the decorator to null discards all user fields at once. The next delegate call
     * builds a new empty decorator, so delegates keep working after limpar.
     */
    @Override
	public void limpar() {
		setUsuarioTODecorator(null);
		setMensagem("");
	}

	/**
	 * Filled by setPaginadorTO from the page's records.
	 */
	public Collection<UsuarioTO> getColecaoUsuario() {
		return colecaoUsuario;
	}

	public void setColecaoUsuario(Collection<UsuarioTO> colecaoUsuario) {
		this.colecaoUsuario = colecaoUsuario;
	}

	/**
	 * Reading this, like any delegate, creates the decorator if none exists yet.
	 */
	public String getTextoSenhaAtualInformada() {
		return getUsuarioTODecorator().getTextoSenhaAtualInformada();
	}

	public void setTextoSenhaAtualInformada(String senhaAtualInformada) {
		getUsuarioTODecorator().setTextoSenhaAtualInformada(senhaAtualInformada);
	}
	
	public PaginadorTO getPaginadorTO() {
		return paginadorTO;
	}

	/**
	 * paginadorTO must be non-null. For example, a page reporting 42 records sets totalDeRegistros
	 * to 42 and colecaoUsuario to that page's records.
	 */
	public void setPaginadorTO(PaginadorTO paginadorTO) {
		this.paginadorTO = paginadorTO;
		setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
		setColecaoUsuario(paginadorTO.getColecaoDeRegistros());
	}

	//*****************************************************************************
	//*****************************************************************************
	//*   DELEGACAO
	//*****************************************************************************
	//***************************************************************************** 
	
	public Set<AuditoriaTO> getAuditoriaTOs() {
		return getUsuarioTODecorator().getAuditoriaTOs();
	}

	public Integer getCodigoEstadoUsuario() {
		return getUsuarioTODecorator().getCodigoEstadoUsuario();
	}

	public Date getDataCadastramentoUsuario() {
		return getUsuarioTODecorator().getDataCadastramentoUsuario();
	}

	public EstadoUsuarioTO getEstadoUsuarioTO() {
		return getUsuarioTODecorator().getEstadoUsuarioTO();
	}

	public GrupoUsuarioTO getGrupoUsuarioTO() {
		return getUsuarioTODecorator().getGrupoUsuarioTO();
	}

	public Character getIndicadorAlteracaoSenha() {
		return getUsuarioTODecorator().getIndicadorAlteracaoSenha();
	}

	public int getNumeroCpf() {
		return getUsuarioTODecorator().getNumeroCpf();
	}

	public Integer getNumeroIdentificadorGrupoUsuario() {
		return getUsuarioTODecorator().getNumeroIdentificadorGrupoUsuario();
	}

	public Integer getNumeroIdentificadorUsuario() {
		return getUsuarioTODecorator().getNumeroIdentificadorUsuario();
	}

	public Integer getPaginaAtual() {
		return getUsuarioTODecorator().getPaginaAtual();
	}

	public Set<ServicoTO> getServicoTOs() {
		return getUsuarioTODecorator().getServicoTOs();
	}

	public String getTextoAcesso() {
		return getUsuarioTODecorator().getTextoAcesso();
	}

	public String getTextoNome() {
		return getUsuarioTODecorator().getTextoNome();
	}

	public String getTextoNomeUsuarioSistema() {
		return getUsuarioTODecorator().getTextoNomeUsuarioSistema();
	}

	public String getTextoSenha() {
		return getUsuarioTODecorator().getTextoSenha();
	}

	/**
	 * Gives the UsuarioTO wrapped by the decorator; AtivarUsuarioAction reads the state code
	 * through it.
	 */
	public UsuarioTO getUsuarioTO() {
		return getUsuarioTODecorator().getUsuarioTO();
	}

	public void setAuditoriaTOs(Set<AuditoriaTO> auditoriaTOs) {
		getUsuarioTODecorator().setAuditoriaTOs(auditoriaTOs);
	}

	public void setDataCadastramentoUsuario(Date dataCadastramentoUsuario) {
		getUsuarioTODecorator().setDataCadastramentoUsuario(dataCadastramentoUsuario);
	}

	public void setEstadoUsuarioTO(EstadoUsuarioTO estadoUsuarioTO) {
		getUsuarioTODecorator().setEstadoUsuarioTO(estadoUsuarioTO);
	}

	/**
	 * The include and edit actions pass null here to drop a group whose identifier is 0.
	 */
	public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO) {
		getUsuarioTODecorator().setGrupoUsuarioTO(grupoUsuarioTO);
	}

	public void setIndicadorAlteracaoSenha(Character indicadorAlteracaoSenha) {
		getUsuarioTODecorator().setIndicadorAlteracaoSenha(indicadorAlteracaoSenha);
	}

	public void setNumeroCpf(int numeroCpf) {
		getUsuarioTODecorator().setNumeroCpf(numeroCpf);
	}

	public void setNumeroIdentificadorUsuario(Integer numeroIdentificadorUsuario) {
		getUsuarioTODecorator().setNumeroIdentificadorUsuario(numeroIdentificadorUsuario);
	}

	public void setPaginaAtual(Integer paginaAtual) {
		getUsuarioTODecorator().setPaginaAtual(paginaAtual);
	}

	public void setServicoTOs(Set<ServicoTO> servicoTOs) {
		getUsuarioTODecorator().setServicoTOs(servicoTOs);
	}

	public void setTextoAcesso(String textoAcesso) {
		getUsuarioTODecorator().setTextoAcesso(textoAcesso);
	}

	public void setTextoNome(String textoNome) {
		getUsuarioTODecorator().setTextoNome(textoNome);
	}

	public void setTextoNomeUsuarioSistema(String textoNomeUsuarioSistema) {
		getUsuarioTODecorator().setTextoNomeUsuarioSistema(textoNomeUsuarioSistema);
	}

	/**
	 * The include and edit actions call this with the ciphered text, replacing the typed password.
	 */
	public void setTextoSenha(String textoSenha) {
		getUsuarioTODecorator().setTextoSenha(textoSenha);
	}

	public void setUsuarioTO(UsuarioTO usuarioTO) {
		getUsuarioTODecorator().setUsuarioTO(usuarioTO);
	}
	
	//*****************************************************************************
	//*****************************************************************************
	//*  FIM DA DELEGACAO
	//*****************************************************************************
	//*****************************************************************************

	
	public UsuarioTODecorator getUsuarioTODecorator() {
		// isReferencia decides whether a decorator exists; when it does not, getTOFactory supplies
		// a new one. This getter therefore does not return null as long as the factory does not.
		if(!isReferencia(usuarioTODecorator)){
			usuarioTODecorator = getTOFactory().novoUsuarioTODecorator();
		}
		return usuarioTODecorator;
	}

	/**
	 * Accepts null; the next getter call then builds a new decorator.
	 */
	public void setUsuarioTODecorator(UsuarioTODecorator usuarioTODecorator) {
		this.usuarioTODecorator = usuarioTODecorator;
	}


	public String getTextoSenhaConfirmar() {
		return getUsuarioTODecorator().getTextoSenhaConfirmar();
	}

	public String getTextoSenhaNova() {
		return getUsuarioTODecorator().getTextoSenhaNova();
	}

	/**
	 * Holds the confirmation, which the include and edit actions also cipher before calling the
	 * facade.
	 */
	public void setTextoSenhaConfirmar(String textoSenhaConfirmar) {
		getUsuarioTODecorator().setTextoSenhaConfirmar(textoSenhaConfirmar);
	}

	public void setTextoSenhaNova(String textoSenhaNova) {
		getUsuarioTODecorator().setTextoSenhaNova(textoSenhaNova);
	}

	/**
	 * AtivarUsuarioAction, ExcluirUsuarioAction and IncluirUsuarioAction write message texts here,
	 * and IncluirUsuarioAction sets null before including.
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setAtivacao(boolean ativacao) {
		this.ativacao = ativacao;
	}

	public boolean isAtivacao() {
		return ativacao;
	}
}
