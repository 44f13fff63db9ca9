package br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

/**
 * Form for the person-record purge screen; most values are held in the ServicoTO and
 * PessoaTODecorator it creates lazily, not in its own fields.
 */
public class ExecutarExpurgoCadastroPessoaForm extends PluginFormAbstrato {

	private ServicoTO servicoTO;

	private int numeroCadastrosExpurgo;

	private String dias;

	private PessoaTODecorator pessoaTODecorator;

	private String mensagem = null;

	/**
	 * Método para se obter a instância de <code>PessoaTODecorator</code>: O método
	 * retorna uma instância já existente, caso contrário, retorna uma nova instancia.
	 * 
	 * @return PessoaTODecorator.
	 */
	public PessoaTODecorator getPessoaTODecorator() {
		// Created on first use, so the backup flag can be read or set before anything injects a
		// decorator.
		if (pessoaTODecorator == null) {
			pessoaTODecorator = getTOFactory().novoPessoaTODecorator();
		}
		return pessoaTODecorator;
	}

	/**
	 * Método para se alterar a instânncia de <code>PessoaTODecorator</code>.
	 * 
	 * @param pessoaTODecorator
	 */
	public void setPessoaTODecorator(PessoaTODecorator pessoaTODecorator) {
		this.pessoaTODecorator = pessoaTODecorator;
	}

	/**
	 * Método para se obter o Id do servico:
	 * 
	 * @return <code>String</code>.
	 */
	public String getIdentificadorServico() {
		return getServicoTO().getTextoIdentificadorServico();
	}

	/**
	 * Método para se alterar o Id do servico:
	 * 
	 * @param String de identificação do servico.
	 */
	public void setIdentificadorServico(String textoIdentificadorServico) {
		getServicoTO().setTextoIdentificadorServico(textoIdentificadorServico);
	}

	/**
	 * * Método para se obter o <code>ServicoTO</code>
	 * 
	 * @return <code>ServicoTO</code>.
	 */
	public ServicoTO getServicoTO() {
		// Lazy creation keeps the service identifier and retention days from failing on a null
		// ServicoTO.
		if (servicoTO == null) {
			servicoTO = getTOFactory().novoServicoTO();
		}
		return servicoTO;
	}

	/**
	 * * Método para se alterar o <code>ServicoTO</code>
	 * 
	 */
	public void setServicoTO(ServicoTO servicoTO) {
		this.servicoTO = servicoTO;
	}

	/**
	 * * Método para se obter o número de dias de retenção dos dados
	 * 
	 * @return <code>String</code>.
	 */
	public String getDias() {
		return dias;
	}

	/**
	 * Método para se alterar o número de dias de retenção dos dados
	 * 
	 * @param String
	 *            de dias
	 */
	public void setDias(String dias) {
		// The text is trimmed before it is stored and before conversion, so the getter returns the
		// trimmed value and the ServicoTO receives the same number.
		dias = UtilString.trim(dias);
		this.dias = dias;
		// The retention days are pushed into the ServicoTO on every set, so that object always
		// matches the last value typed.
		getServicoTO().setNumeroDiasRetencaoDados(UtilConversorDeString.converterParaInt(dias));
	}

	/**
	 * Método para se obter o número de cadastros que serão expurgados
	 * 
	 * @return <code>int</code>.
	 */
	public int getNumeroCadastrosExpurgo() {
		return numeroCadastrosExpurgo;
	}

	/**
	 * Método para se alterar o número de cadastros que serão expurgados
	 * 
	 * @param int
	 */
	public void setNumeroCadastrosExpurgo(int numeroCadastroExpurgo) {
		this.numeroCadastrosExpurgo = numeroCadastroExpurgo;
	}

	/**
	 * Método para se obter a indicação de gerar copia de segurança:
	 * 
	 * @return <code>boolean</code>.
	 */
	public boolean isGerarCopiaDeSeguranca() {
		// The backup flag lives only in the decorator; replacing the decorator through the setter
		// also replaces this value.
		return getPessoaTODecorator().isGerarCopiaDeSeguranca();
	}

	/**
	 * Método para se alterar a indicação de gerar copia de segurança:
	 * 
	 * @param boolean de indicação de cópia de segurança.
	 */
	public void setGerarCopiaDeSeguranca(boolean gerarCopiaDeSeguranca) {
		getPessoaTODecorator().setGerarCopiaDeSeguranca(gerarCopiaDeSeguranca);
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

}
