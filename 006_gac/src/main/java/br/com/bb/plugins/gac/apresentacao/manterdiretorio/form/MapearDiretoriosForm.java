/*
 * Backs the directory-mapping screen. Each folder property the screen binds is read and written
 * straight through a DiretoriosTODecorator, which the form creates on first access or receives
 * from the recover and restore actions. The constant field names match those bound property names
 * and are paired with the labels used when the required checks are registered. Validation requires
 * five folders one by one and passes two more together through a map. alteraDiretorio and
 * alteraDiretorioPadrao are the only values kept in the form itself, so swapping the decorator
 * leaves them as they were.
 */
package br.com.bb.plugins.gac.apresentacao.manterdiretorio.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;

import java.util.HashMap;
import java.util.Map;

public class MapearDiretoriosForm extends PluginFormAbstrato {
    
    // nomes dos campos do form
    private final static String ENDERECO_DO_AASP                     = "enderecoDoAASP";
    private final static String GERENCIADOR_FINANCEIRO               = "gerenciadorFinanceiro";
    private final static String PROCESSAMENTO_ARQUIVOS_RETORNO       = "processamentoArquivosRetorno";
    private final static String GERACAO_ARQUIVOS_CONTRATO            = "geracaoArquivosContrato";
    private final static String GERACAO_ARQUIVOS_REMESSA             = "geracaoArquivosRemessa";
    private final static String APLICATIVO_TRANSMISSAO               = "aplicativoTransmissao";
    private final static String APLICATIVO_PROCESSADO                = "aplicativoProcessado";
    private final static String DIRETORIO_PADRAO_BACKUP 		     = "diretorioPadraoBackup";
    
    // labels referenciados por este form 
    private final static String PASTA_DO_AUTO_ATENDIMENTO_SETOR_PÚBLICO_AASP = "Pasta do Auto Atendimento Setor Público - AASP"; 
    private final static String PASTA_DO_GERENCIADOR_FINANCEIRO              = "Pasta do Gerenciador Financeiro";
    private final static String PASTA_PARA_ARQUIVOS_DE_RETORNO               = "Pasta para arquivos de Retorno";
    private final static String PASTA_PARA_ARQUIVOS_DE_CONTRATOS             = "Pasta para arquivos de Contratos";
    private final static String PASTA_PARA_ARQUIVOS_DE_REMESSA               = "Pasta para arquivos de Remessa";
    private final static String PASTA_DOS_ARQUIVOS_TRANSMITIDOS              = "Pasta dos Arquivos Transmitidos";
    private final static String PASTA_DOS_ARQUIVOS_PROCESSADOS               = "Pasta dos Arquivos Processados";
    private final static String PASTA_DIRETORIO_PADRAO_DO_BACKUP             = "Pasta do Diretorio Padrao para Backup";
      
    /**
     * Every folder getter and setter goes through getDiretoriosTODecorator, and this field is not
     * read directly anywhere else in the form.
     */
    private DiretoriosTODecorator diretoriosTODecorator;
    /**
     * This field and alteraDiretorioPadrao live in the form rather than the decorator, so
     * replacing the decorator does not reset them.
     */
    private String alteraDiretorio;
    private boolean alteraDiretorioPadrao;
    

    public DiretoriosTODecorator getDiretoriosTODecorator() {
        if (diretoriosTODecorator == null) {
            // A null decorator, whether never set or set to null, is replaced by a fresh factory
            // decorator. After that, values written earlier to the old decorator are no longer
            // visible through this form.
            diretoriosTODecorator = getTOFactory().novoDiretoriosTODecorator();
        }
        return this.diretoriosTODecorator;
    }
    
    public void setDiretoriosTODecorator(
            DiretoriosTODecorator diretoriosTODecorator) {
        this.diretoriosTODecorator = diretoriosTODecorator;
    }

    /**
	 * @return the aplicativoTransmissao
	 */
	public String getAplicativoTransmissao() {
		return getDiretoriosTODecorator().getAplicativoTransmissao();
	}

	/**
	 * @return the aplicativoProcessado
	 */
	public String getAplicativoProcessado() {
		return getDiretoriosTODecorator().getAplicativoProcessado();
	}

	/**
	 * @return the enderecoDoAASP
	 */
	public String getEnderecoDoAASP() {
		return getDiretoriosTODecorator().getEnderecoDoAASP();
	}

	/**
	 * @return the geracaoArquivosContrato
	 */
	public String getGeracaoArquivosContrato() {
		return getDiretoriosTODecorator().getGeracaoArquivosContrato();
	}

	/**
	 * @return the geracaoArquivosRemessa
	 */
	public String getGeracaoArquivosRemessa() {
		// This getter passes true to the decorator, while setGeracaoArquivosRemessa hands the
		// value over with no flag.
		return getDiretoriosTODecorator().getGeracaoArquivosRemessa(true);
	}

	/**
	 * @return the gerenciadorFinanceiro
	 */
	public String getGerenciadorFinanceiro() {
		return getDiretoriosTODecorator().getGerenciadorFinanceiro();
	}

	/**
	 * @return the processamentoArquivosRetorno
	 */
	public String getProcessamentoArquivosRetorno() {
		// Like the remessa getter, this one reads with true, while its setter writes with no flag.
		return getDiretoriosTODecorator().getProcessamentoArquivosRetorno(true);
	}

	/**
	 * @param aplicativoTransmissao the aplicativoTransmissao to set
	 */
	public void setAplicativoTransmissao(String aplicativoTransmissao) {
		getDiretoriosTODecorator().setAplicativoTransmissao(aplicativoTransmissao);
	}

	/**
	 * @param aplicativoProcessado the aplicativoProcessado to set
	 */
	public void setAplicativoProcessado(String aplicativoProcessado) {
		getDiretoriosTODecorator().setAplicativoProcessado(aplicativoProcessado);
	}

	/**
	 * @param enderecoDoAASP the enderecoDoAASP to set
	 */
	public void setEnderecoDoAASP(String enderecoDoAASP) {
		getDiretoriosTODecorator().setEnderecoDoAASP(enderecoDoAASP);
	}

	/**
	 * @param geracaoArquivosContrato the geracaoArquivosContrato to set
	 */
	public void setGeracaoArquivosContrato(String geracaoArquivosContrato) {
		getDiretoriosTODecorator().setGeracaoArquivosContrato(geracaoArquivosContrato);
	}

	/**
	 * @param geracaoArquivosRemessa the geracaoArquivosRemessa to set
	 */
	public void setGeracaoArquivosRemessa(String geracaoArquivosRemessa) {
		getDiretoriosTODecorator().setGeracaoArquivosRemessa(geracaoArquivosRemessa);
	}

	/**
	 * @param gerenciadorFinanceiro the gerenciadorFinanceiro to set
	 */
	public void setGerenciadorFinanceiro(String gerenciadorFinanceiro) {
		getDiretoriosTODecorator().setGerenciadorFinanceiro(gerenciadorFinanceiro);
	}

	/**
	 * @param processamentoArquivosRetorno the processamentoArquivosRetorno to set
	 */
	public void setProcessamentoArquivosRetorno(String processamentoArquivosRetorno) {
		getDiretoriosTODecorator().setProcessamentoArquivosRetorno(processamentoArquivosRetorno);
	}
	
	public boolean isGeracaoArquivosRemessaPadrao(){
		// The Padrao flags also live in the decorator, so they follow whichever decorator the form
		// currently holds.
		return getDiretoriosTODecorator().isGeracaoArquivosRemessaPadrao();
	}
	
	public boolean isProcessamentoArquivosRetornoPadrao(){
		return getDiretoriosTODecorator().isProcessamentoArquivosRetornoPadrao();
	}

	public void setGeracaoArquivosRemessaPadrao(boolean geracaoArquivosRemessa){
		getDiretoriosTODecorator().setGeracaoArquivosRemessaPadrao(geracaoArquivosRemessa);
	}
	
	public void setProcessamentoArquivosRetornoPadrao(boolean processamentoArquivosRetorno){
		getDiretoriosTODecorator().setProcessamentoArquivosRetornoPadrao(processamentoArquivosRetorno);
	}
	
    @Override
    protected void doCarregarValidadores() {
    	// Five folders are checked one at a time, each with its own label, and the remessa and
    	// retorno checks read through the getters that pass true.
    	adicionarValidadorDeObrigatoriedadeParaString(GERACAO_ARQUIVOS_REMESSA, PASTA_PARA_ARQUIVOS_DE_REMESSA);
    	adicionarValidadorDeObrigatoriedadeParaString(PROCESSAMENTO_ARQUIVOS_RETORNO, PASTA_PARA_ARQUIVOS_DE_RETORNO);
    	adicionarValidadorDeObrigatoriedadeParaString(GERACAO_ARQUIVOS_CONTRATO, PASTA_PARA_ARQUIVOS_DE_CONTRATOS);
		adicionarValidadorDeObrigatoriedadeParaString(APLICATIVO_TRANSMISSAO, PASTA_DOS_ARQUIVOS_TRANSMITIDOS);
		adicionarValidadorDeObrigatoriedadeParaString(APLICATIVO_PROCESSADO, PASTA_DOS_ARQUIVOS_PROCESSADOS);
		
		// The financial-manager and AASP folders go to the Map overload in a single call instead
		// of one call each, so that overload's rule decides for both. HashMap keeps no iteration
		// order, so no order between the two should be assumed.
		Map<String,String> mapaCampos = new HashMap<String, String>();
		mapaCampos.put(GERENCIADOR_FINANCEIRO, PASTA_DO_GERENCIADOR_FINANCEIRO);
		mapaCampos.put(ENDERECO_DO_AASP, PASTA_DO_AUTO_ATENDIMENTO_SETOR_PÚBLICO_AASP);
		adicionarValidadorDeObrigatoriedadeParaString(mapaCampos);
		
    }

	/**
	 * @return the diretorioPadraoBackup
	 */
	public String getDiretorioPadraoBackup() {
		// The backup folder is not registered in doCarregarValidadores.
		return getDiretoriosTODecorator().getDiretorioPadraoBackup();
	}

	/**
	 * @param diretorioPadraoBackup the diretorioPadraoBackup to set
	 */
	public void setDiretorioPadraoBackup(String diretorioPadraoBackup) {
		getDiretoriosTODecorator().setDiretorioPadraoBackup(diretorioPadraoBackup);
	}

	public String getAlteraDiretorio() {
		return alteraDiretorio;
	}

	public void setAlteraDiretorio(String alteraDiretorio) {
		this.alteraDiretorio = alteraDiretorio;
	}

	public boolean isAlteraDiretorioPadrao() {
		// This is a plain form flag, separate from the decorator's isGeracaoArquivosRemessaPadrao
		// and isProcessamentoArquivosRetornoPadrao.
		return alteraDiretorioPadrao;
	}

	public void setAlteraDiretorioPadrao(boolean alteraDiretorioPadrao) {
		this.alteraDiretorioPadrao = alteraDiretorioPadrao;
	}

}
