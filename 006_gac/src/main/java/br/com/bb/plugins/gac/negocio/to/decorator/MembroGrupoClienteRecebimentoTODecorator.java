package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A member of a client group together with the receipt (date and value) about to be included for
 * it, and the group it is migrated with. The text getters feed the group receipt table.
 */
public class MembroGrupoClienteRecebimentoTODecorator extends PluginTODecoratorAbstrato {

	private static final long serialVersionUID = 1L;

	private MembroGrupoClienteRecebimentoTO membroGrupoClienteRecebimentoTO;
	private GrupoClienteRecebimentoTODecorator grupoClienteRecebimentoTODecorator;
	private Date dataRecebimento;
	private BigDecimal valorRecebimento;

	public MembroGrupoClienteRecebimentoTO getMembroGrupoClienteRecebimentoTO() {
		// Because the TO is created lazily, the text getters below can call through this getter
		// without a null check.
		if (!isReferencia(membroGrupoClienteRecebimentoTO)) {
			membroGrupoClienteRecebimentoTO = getTOFactory().novoMembroGrupoClienteRecebimentoTO();
		}
		return membroGrupoClienteRecebimentoTO;
	}

	public void setMembroGrupoClienteRecebimentoTO(MembroGrupoClienteRecebimentoTO membroGrupoClienteRecebimentoTO) {
		this.membroGrupoClienteRecebimentoTO = membroGrupoClienteRecebimentoTO;
	}

	public GrupoClienteRecebimentoTODecorator getGrupoClienteRecebimentoTODecorator() {
		return grupoClienteRecebimentoTODecorator;
	}

	public void setGrupoClienteRecebimentoTODecorator(GrupoClienteRecebimentoTODecorator grupoClienteRecebimentoTODecorator) {
		this.grupoClienteRecebimentoTODecorator = grupoClienteRecebimentoTODecorator;
	}

	/**
	 * The group's TO carried by the group decorator; null without a group.
	 */
	public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
		// Gives the TO held by the group decorator, not a copy.
		return isReferencia(grupoClienteRecebimentoTODecorator) ? grupoClienteRecebimentoTODecorator.getClienteRecebimentoTO() : null;
	}

	public Date getDataRecebimento() {
		return dataRecebimento;
	}

	public void setDataRecebimento(Date dataRecebimento) {
		this.dataRecebimento = dataRecebimento;
	}

	public BigDecimal getValorRecebimento() {
		return valorRecebimento;
	}

	public void setValorRecebimento(BigDecimal valorRecebimento) {
		this.valorRecebimento = valorRecebimento;
	}

	/**
	 * The member's debit identification text; "" without one.
	 */
	public String getIdentificacaoParaDebitoCliente() {
		IdentificadorClienteDebitoTO identificador = getMembroGrupoClienteRecebimentoTO().getIdentificadorClienteDebitoTO();
		// A missing identifier and a missing text both give "", so the table never shows "null".
		if (!isReferencia(identificador) || identificador.getTextoIdentificadorDebito() == null) {
			return "";
		}
		return identificador.getTextoIdentificadorDebito();
	}

	/**
	 * Agency of the debit account as "code-digit" (the digit only when filled); "" without one.
	 */
	public String getAgencia() {
		ContaCorrenteClienteTO conta = getContaCorrenteClienteTO();
		// Without an agency the result is "", not a partial text.
		if (!isReferencia(conta) || !isReferencia(conta.getAgenciaInstituicaoFinanceiraTO())) {
			return "";
		}
		AgenciaInstituicaoFinanceiraTO agencia = conta.getAgenciaInstituicaoFinanceiraTO();
		// For example, agency 1234 with digit 'X' gives "1234-X". With a blank digit it gives
		// "1234".
		return comDigito(agencia.getId().getCodigoAgencia(), agencia.getDigitoVerificadorAgencia());
	}

	/**
	 * Debit account as "number-digit" (the digit only when filled); "" without one.
	 */
	public String getContaCorrente() {
		ContaCorrenteClienteTO conta = getContaCorrenteClienteTO();
		if (!isReferencia(conta)) {
			return "";
		}
		// For example, account 56789 with digit '0' gives "56789-0". The agency is not needed
		// here.
		return comDigito(conta.getId().getCodigoContaCorrente(), conta.getDigitoVerificadorContaCorrente());
	}

	/**
	 * dd/MM/yyyy; "" without a date.
	 */
	public String getDataRecebimentoFormatada() {
		// A new formatter is created on each call because SimpleDateFormat is not thread-safe and
		// cannot be shared.
		return dataRecebimento == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(dataRecebimento);
	}

	/**
	 * Money text of the value; "" without a value.
	 */
	public String getValorRecebimentoFormatado() {
		return valorRecebimento == null ? "" : UtilFormatadorDeReal.formatarParaMonetario(valorRecebimento);
	}

	private ContaCorrenteClienteTO getContaCorrenteClienteTO() {
		// Null when the member has no debit identifier or the identifier has no account.
		IdentificadorClienteDebitoTO identificador = getMembroGrupoClienteRecebimentoTO().getIdentificadorClienteDebitoTO();
		return isReferencia(identificador) ? identificador.getContaCorrenteClienteTO() : null;
	}

	private String comDigito(Object numero, Character digito) {
		// String.valueOf turns a null number into "null". Only the digit is checked for blank.
		String texto = String.valueOf(numero);
		// A digit made only of spaces is treated as absent.
		if (digito != null && digito.toString().trim().length() > 0) {
			texto += "-" + digito;
		}
		return texto;
	}
}
