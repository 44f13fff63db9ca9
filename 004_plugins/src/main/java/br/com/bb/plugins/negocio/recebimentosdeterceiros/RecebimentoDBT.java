/*
 * Carries one receipt and turns it into a 16-column row of display strings through
 * getLinhaGerenciadorListas. The constructor creates empty nested objects for client, agreement,
 * batch, status, occurrence type and identifier, so the row builder can chain their getters on a
 * new instance. The row is built from whatever the setters have stored when it is called. The
 * settlement status code decides which bank, account, date and amount fill columns 6 to 10 and 14.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;
import br.com.bb.plugins.utilitarios.Util;

import java.util.Date;

public class RecebimentoDBT implements ILinhaGerenciadorListas {

	private int numeroRecebimentoDBT;

	private double valorRecebimento;

	private Date dataRecebimento;

	private Date dataRemessaRel;

	private int numeroRemessaRel;

	private String codigoSituacaoRecebimentoRel;
	
    private ClienteDBT cliente;

	private ConvenioDBT convenio;

	private RemessaRecebimentoDBT remessaRecebimentoDBT;

	private SituacaoRecebimento situacaoRecebimento;
	
	private TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimentoDBT;
	
	private IdentificadorDBT identificadorDBT;

	/**
	 * Settlement bank, branch and account start as empty strings, so a "D" row built before they
	 * are set gets an empty bank column rather than null.
	 */
	private String codigoBancoLiquidacao = "";

	private String codigoPrefixoAgenciaLiquidacao = "";
	
    private String numeroContaCorrenteLiquidacao = "";
    
    private String idRegistro = "";
    
    /**
     * Debit amount and date replace the receipt amount and date in the row when the status code is
     * "D".
     */
    private double valorDebitoEfetuado;

    private Date dataDebitoEfetuado;

	/**
	 * The row builder chains getters on these nested objects without null checks, so each one is
	 * created here.
	 */
	public RecebimentoDBT() {
		this.cliente = new ClienteDBT();
		this.convenio = new ConvenioDBT();
		this.remessaRecebimentoDBT = new RemessaRecebimentoDBT();
		this.situacaoRecebimento = new SituacaoRecebimento();
		this.tipoOcorrenciaRecebimentoDBT = new TipoOcorrenciaRecebimentoDBT();
		this.identificadorDBT = new IdentificadorDBT();
	}

	public ClienteDBT getCliente() {
		return cliente;
	}
	public String getCodigoBancoLiquidacao() {
		return codigoBancoLiquidacao;
	}
	public String getCodigoPrefixoAgenciaLiquidacao() {
		return codigoPrefixoAgenciaLiquidacao;
	}
	public String getCodigoSituacaoRecebimentoRel() {
		return codigoSituacaoRecebimentoRel;
	}
	public ConvenioDBT getConvenio() {
		return convenio;
	}
	public Date getDataDebitoEfetuado() {
		return dataDebitoEfetuado;
	}
	public Date getDataRecebimento() {
		return dataRecebimento;
	}
	public Date getDataRemessaRel() {
		return dataRemessaRel;
	}
	public IdentificadorDBT getIdentificadorDBT() {
		return identificadorDBT;
	}
	public String getIdRegistro() {
		return idRegistro;
	}

	/**
	 * Column order: 0 receipt number, 1 client identifier, 2 client name, 3 own identifier, 4
	 * agreement, 5 debit identifier, 6 to 10 bank, branch, account, date and formatted amount, 11
	 * status text, 12 batch date, 13 batch number, 14 raw amount, 15 group text. Any Throwable is
	 * shown through Util.exibirMensagemErro and the array is still returned, with the slots not
	 * yet reached left null.
	 */
	public String[] getLinhaGerenciadorListas() {
		String linha[] = new String[16];
		try {
		        linha[0] = String.valueOf(this.getNumeroRecebimentoDBT());
		
		        String mascara = "";			
		        // Column 1 is set only for a non-zero person type code; a code of 0 leaves it
		        // null. A null identifier number gives an empty string.
		        if(this.cliente.getPessoa().getTipoPessoa().getCodigoTipoPessoa() != 0){
					if ( this.cliente.getIdentificacao().getNumeroIdentificador() != null )
						linha[1]= Util.formatarString( this.cliente.getIdentificacao().getNumeroIdentificador(), this.cliente.getIdentificacao().getIdentificador().getMascara() );
					else 
						linha[1]= ""; 					        	
		        }
		
		        linha[2] = this.cliente.getPessoa().getNomePessoa();
		        
				if ( this.cliente.getIdentificacaoPropria().getNumeroIdentificador() != null )
					linha[3] = Util.formatarString( this.cliente.getIdentificacaoPropria().getNumeroIdentificador(), this.cliente.getIdentificacaoPropria().getIdentificador().getMascara() );
				else 
					 linha[3] = ""; 
		        
		        linha[4] = this.convenio.getNumeroConvenioDBT();
		
		        linha[5] = Util.formatarString( this.identificadorDBT.getIdentificacaoDBT().getNumeroIdentificador(), this.identificadorDBT.getIdentificacaoDBT().getIdentificador().getMascara() );
		        
		        // Any code other than "D" uses bank "001", the identifier's account and the
		        // receipt date and amount. "D" uses the settlement account and the debit date and
		        // amount. A null code throws here and ends in the catch.
		        if(!this.getCodigoSituacaoRecebimentoRel().equals("D")){
		            linha[6] = "001";
		            linha[7] = Util.formatarConta(this.getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel());
		            linha[8] = Util.formatarConta(this.getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
		            linha[9] = Util.formatarData(this.getDataRecebimento());
		            linha[10] = Util.formatarValor(this.getValorRecebimento(), 2);
		            // Column 14 keeps the unformatted amount, so 150.5 gives "150.5", while column
		            // 10 holds the two-decimal formatted value.
		            linha[14] = String.valueOf(this.getValorRecebimento());
		        } else {
		            linha[6] = this.getCodigoBancoLiquidacao();
		            linha[7] = Util.formatarConta(this.getCodigoPrefixoAgenciaLiquidacao());
		            linha[8] = Util.formatarConta(this.getNumeroContaCorrenteLiquidacao());
		            if(this.getDataDebitoEfetuado() == null || this.getDataDebitoEfetuado().equals(""))		            	
						linha[9] = "";
		            else 
						linha[9] = Util.formatarData(this.getDataDebitoEfetuado());

					// A debit of 0 leaves columns 10 and 14 empty. A debit of 75.0 puts the
					// formatted value in column 10 and "75.0" in column 14.
					if(this.getValorDebitoEfetuado() > 0)
		            	linha[10] = Util.formatarValor(this.getValorDebitoEfetuado(), 2);
		            else
		            	linha[10] = "";
		            
					if(this.getValorDebitoEfetuado() > 0)		            	
						linha[14] = String.valueOf(this.getValorDebitoEfetuado());
					else 
						linha[14] = "";		            
		        }
		        linha[11] = this.situacaoRecebimento.getTextoDescricao();
		        linha[12] = Util.formatarData(this.getDataRemessaRel());
		        
								
				// A batch number of 0, the int default, shows as an empty column 13.
				if ( this.getNumeroRemessaRel() != 0 )
					linha[13] = String.valueOf(this.getNumeroRemessaRel());
				else
					linha[13] = "";	      
					
				// Column 15 gets the group description only when it is neither null nor empty.
				if ( this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getTextoDescricao() != null && !this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getTextoDescricao().equals("") )
					linha[15] = this.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getTextoDescricao();
				else 
					linha[15] = "";
					
		} catch(Throwable t) {
			Util.exibirMensagemErro(t);
		}
		return linha;
	}

	public String getNumeroContaCorrenteLiquidacao() {
		return numeroContaCorrenteLiquidacao;
	}

	public int getNumeroRecebimentoDBT() {
		return numeroRecebimentoDBT;
	}

	public int getNumeroRemessaRel() {
		return numeroRemessaRel;
	}
	
	public RemessaRecebimentoDBT getRemessaRecebimentoDBT() {
		return remessaRecebimentoDBT;
	}
	public SituacaoRecebimento getSituacaoRecebimento() {
		return situacaoRecebimento;
	}
	public TipoOcorrenciaRecebimentoDBT getTipoOcorrenciaRecebimentoDBT() {
		return tipoOcorrenciaRecebimentoDBT;
	}
	public double getValorDebitoEfetuado() {
		return valorDebitoEfetuado;
	}
	public double getValorRecebimento() {
		return valorRecebimento;
	}
	public void setCliente(ClienteDBT newCliente) {
		cliente = newCliente;
	}
	public void setCodigoBancoLiquidacao(String newCodigoBancoLiquidacao) {
		codigoBancoLiquidacao = newCodigoBancoLiquidacao;
	}
	public void setCodigoPrefixoAgenciaLiquidacao(String newCodigoPrefixoAgenciaLiquidacao) {
		codigoPrefixoAgenciaLiquidacao = newCodigoPrefixoAgenciaLiquidacao;
	}
	public void setCodigoSituacaoRecebimentoRel(String newCodigoSituacaoRecebimentoRel) {
		codigoSituacaoRecebimentoRel = newCodigoSituacaoRecebimentoRel;
	}
	public void setConvenio(ConvenioDBT newConvenio) {
		convenio = newConvenio;
	}
	public void setDataDebitoEfetuado(Date newDataDebitoEfetuado) {
		dataDebitoEfetuado = newDataDebitoEfetuado;
	}
	public void setDataRecebimento(Date newDataRecebimento) {
		dataRecebimento = newDataRecebimento;
	}
	public void setDataRemessaRel(Date newDataRemessaRel) {
		dataRemessaRel = newDataRemessaRel;
	}
	public void setIdentificadorDBT(IdentificadorDBT newIdentificadorDBT) {
		identificadorDBT = newIdentificadorDBT;
	}
	public void setIdRegistro(String newIdRegistro) {
		idRegistro = newIdRegistro;
	}
	public void setNumeroContaCorrenteLiquidacao(String newNumeroContaCorrenteLiquidacao) {
		numeroContaCorrenteLiquidacao = newNumeroContaCorrenteLiquidacao;
	}
	public void setNumeroRecebimentoDBT(int newNumeroRecebimentoDBT) {
		numeroRecebimentoDBT = newNumeroRecebimentoDBT;
	}
	public void setNumeroRemessaRel(int newNumeroRemessaRel) {
		numeroRemessaRel = newNumeroRemessaRel;
	}
	public void setRemessaRecebimentoDBT(RemessaRecebimentoDBT newRemessaRecebimentoDBT) {
		remessaRecebimentoDBT = newRemessaRecebimentoDBT;
	}
	public void setSituacaoRecebimento(SituacaoRecebimento newSituacaoRecebimento) {
		situacaoRecebimento = newSituacaoRecebimento;
	}
	public void setTipoOcorrenciaRecebimentoDBT(TipoOcorrenciaRecebimentoDBT newTipoOcorrenciaRecebimentoDBT) {
		tipoOcorrenciaRecebimentoDBT = newTipoOcorrenciaRecebimentoDBT;
	}
	public void setValorDebitoEfetuado(double newValorDebitoEfetuado) {
		valorDebitoEfetuado = newValorDebitoEfetuado;
	}
	public void setValorRecebimento(double newValorRecebimento) {
		valorRecebimento = newValorRecebimento;
	}
}
