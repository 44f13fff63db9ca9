/*
 * Access controller for the plugin, whose session state lives in a single static PluginProfile
 * shared by all instances. The profile holds the user, the convenente, a service code and a
 * transaction. novoProfile creates and installs the profile, and most accessors then read through
 * it, returning "", 0 or null when there is no user or profile. Transactions are opened on demand
 * from a connection found by the ServiceLocator for a caller-supplied path, then stored on the
 * profile. Permission checks go to VerificarPermissaoFacade with the profile's user.
 */
package br.com.bb.plugins.gac.util.seguranca;

import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FabricaDeServiceLocator;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.VerificarPermissaoFacade;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.ServiceLocator;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.infra.exception.InfraRuntimeException;
import br.com.jalvedor.infra.seguranca.ControladorDeAcesso;
import br.com.jalvedor.infra.transacao.Transacao;

public class PluginControladorDeAcesso extends ControladorDeAcesso {

    /**
     * Static, so a profile set through any instance replaces it for every instance.
     */
    private static PluginProfile profile;

    public PluginControladorDeAcesso() {
    }

    /**
     * The new profile becomes the shared one at once, dropping any earlier user, convenente,
     * service and transaction.
     */
    public PluginProfile novoProfile(UsuarioTO usuarioTO) {
        PluginProfile profile = null;

        profile = getFabricaDeControladorDeAcesso().novoPluginProfile();
        profile.setUsuarioTO(usuarioTO);
        setProfile(profile);
        return profile;
    }

    @Override
	public void setProfile(Profile profile) {
        // A profile that is not a PluginProfile fails this cast with ClassCastException.
        PluginControladorDeAcesso.profile = (PluginProfile) profile;
    }

    @Override
	protected Profile getProfile() {
        return PluginControladorDeAcesso.profile;
    }
    
	@Override
	public boolean isExisteProfile() {
	    boolean existe = false;
	    try {
	        Profile profile = getProfile();
	        existe = UtilObjeto.isReferencia(profile);
	    }
	    catch (Exception e) {
	        getLog().warn(e);
	    }
	    return existe;
	}

    public void atualizaConvenente(ConvenenteTO convenenteTO){
        getPluginProfile().setConvenenteTO(convenenteTO);
    }

    public void atualizaServico(String servico){
        getPluginProfile().setServico(servico);
    }

    public ConvenenteTO getConvenenteTO(){
        return getPluginProfile().getConvenenteTO();
    }

    public String getTextoAcesso() {
        return (this.getUsuarioTO() == null) ? "" : this.getUsuarioTO()
                .getTextoAcesso();
    }

    public String getTextoNome() {
        return (this.getUsuarioTO() == null) ? ""
                : this.getUsuarioTO().getTextoNome();
    }

    /**
     * Gives null with no profile, and "!" for a fresh profile until atualizaServico sets a
     * service.
     */
    public String getServico() {
        return (getPluginProfile() == null) ? null : getPluginProfile()
                .getServico();
    }

    public String getTextoNomeUsuarioSistema() {
        return this.getUsuarioTO().getTextoNomeUsuarioSistema();
    }

    /**
     * Gives 0 when there is no user; otherwise the identifier is unboxed into an Integer.
     */
    public Integer getNumeroIdentificadorUsuario() {
        return (this.getUsuarioTO() == null) ? 0 : this.getUsuarioTO()
                .getNumeroIdentificadorUsuario().intValue();
    }

    public String getTextoSenha() {
        return (this.getUsuarioTO() == null) ? "" : this.getUsuarioTO()
                .getTextoSenha();
    }

    public PluginProfile getPluginProfile() {
        return ((PluginProfile) getProfile());
    }

    protected UsuarioTO getUsuarioTO() {
        return (getPluginProfile() == null) ? null : getPluginProfile()
                .getUsuarioTO();
    }

    protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
        return FabricaDeControladorDeAcesso.getInstancia();
    }

    /**
     * Opens a new JDBC transaction on every call, with no reuse; getTransacao(String) and
     * iniciarTransacao decide when to call it.
     */
    public Transacao novaTransacao(String caminhoMdb){
        ServiceLocator serviceLocator = getFabricaDeServiceLocator().novoServiceLocator();
        return getTransacaoFactory().novaTransacaoJDBC(serviceLocator.getConnection(caminhoMdb));
    }
        
    /**
     * Opens and stores a transaction only when the inherited getTransacao() reports none. When one
     * already exists, null is returned rather than the existing transaction.
     */
    public Transacao iniciarTransacao(String caminhoMdb){
        Transacao transacao = null;
        if(!UtilObjeto.isReferencia(getTransacao())){
            transacao = novaTransacao(caminhoMdb);
            getPluginProfile().setTransacao(transacao);
        }
        return  transacao;
    }
        
	public FabricaDeServiceLocator getFabricaDeServiceLocator(){
		return FabricaDeServiceLocator.getInstancia();
	}
    
    /**
     * Creates and stores a transaction on the profile the first time it is needed, then returns
     * the stored one. Later calls ignore caminhoMdb, so the first path given wins. A profile must
     * exist, which means novoProfile must have been called first.
     */
    public Transacao getTransacao(String caminhoMdb){
		if (!UtilObjeto.isReferencia(getPluginProfile().getTransacao())) {
			Transacao transacao = novaTransacao(caminhoMdb);
			getPluginProfile().setTransacao(transacao);
        }
		
        return  getPluginProfile().getTransacao();
    }

    protected Transacao novaTransacao() throws InfraRuntimeException {
      return null;
    }

    /**
     * Inner class, so each profile is bound through super to the controller instance that created
     * it.
     */
    public class PluginProfile extends Profile {

        private UsuarioTO usuarioTO;
        
        private ConvenenteTO convenenteTO;
        
        /**
         * Starts as "!" rather than null, so getServico reports this value until a real service is
         * set.
         */
        private String servico = "!";
        
        private Transacao transacao;

        public PluginProfile() {
            super(PluginControladorDeAcesso.this);
        }

        private String getServico() {
            return servico;
        }

        private void setServico(String servico) {
            this.servico = servico;
        }
        
        private UsuarioTO getUsuarioTO() {
            return usuarioTO;
        }

        private void setUsuarioTO(UsuarioTO usuarioTO) {
            this.usuarioTO = usuarioTO;
        }

        private ConvenenteTO getConvenenteTO() {
            return convenenteTO;
        }

        private void setConvenenteTO(ConvenenteTO convenenteTO) {
            this.convenenteTO = convenenteTO;
        }
        
        public Transacao getTransacao() {
			return transacao;
		}

		public void setTransacao(Transacao transacao) {
			this.transacao = transacao;
		}

        /**
         * Answers false without consulting the facade when there is no user or the user has no
         * group; otherwise the facade decides.
         */
        public boolean EUsuarioAdministrador() {
            boolean administrador = false;
            if (this.getUsuarioTO() == null
                    || this.getUsuarioTO().getGrupoUsuarioTO() == null) {

                return administrador;
            }
            VerificarPermissaoFacade facade = FacadeFactory.getInstancia()
                    .novoVerificarPermissaoFacade();
            administrador = facade.EUsuarioAdministrador(this.getUsuarioTO());
            return administrador;
        }
    }
    
	/**
	 * Passes the current user, or null when there is no profile or user, to the facade together
	 * with the service, menu option and transaction codes.
	 */
	public boolean isTemAcesso(String textoIdentificadorServico,
			String textoCodigoOpcaoMenu, String transacao) {
		VerificarPermissaoFacade facade = FacadeFactory.getInstancia()
				.novoVerificarPermissaoFacade();
		return facade.verificarAcesso(this.getUsuarioTO(),
				textoIdentificadorServico, textoCodigoOpcaoMenu, transacao);
	}

    /**
     * Same effect as atualizaConvenente, and it also requires an existing profile.
     */
    public void setConvenenteTO(ConvenenteTO convenenteTO) {
        getPluginProfile().setConvenenteTO(convenenteTO);    
    }
}
