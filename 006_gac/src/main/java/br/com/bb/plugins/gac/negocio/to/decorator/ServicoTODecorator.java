/*
 * Wraps a ServicoTO behind the PluginTODecoratorAbstrato base so callers can read and write its
 * properties on a single object. It also adds dataInicioExpurgo and dataFimExpurgo, which live
 * only on the decorator. Every forwarding accessor goes through getServicoTO. That getter creates
 * and keeps a new ServicoTO from getTOFactory() when the field holds no reference, so no setup
 * call is needed before reading or writing. setServicoTO can swap the wrapped TO; values written
 * before the swap stay on the previous instance.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.FiltroTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

import java.util.Date;
import java.util.Set;

public class ServicoTODecorator extends PluginTODecoratorAbstrato{

	/**
	 * Null until setServicoTO or the first getServicoTO call fills it; read it only through
	 * getServicoTO so the lazy creation applies.
	 */
	private ServicoTO servicoTO;
	/**
	 * Kept on the decorator, not forwarded to the ServicoTO, so it is lost when only
	 * getServicoTO() is handed on.
	 */
	private Date dataInicioExpurgo;
	/**
	 * Held here only, like dataInicioExpurgo; nothing in this class checks how the two dates
	 * relate to each other.
	 */
	private Date dataFimExpurgo;

	/**
	 * @return the dataInicioExpurgo
	 */
	public Date getDataInicioExpurgo() {
		return dataInicioExpurgo;
	}

	/**
	 * @param dataInicioExpurgo
	 *            the dataInicioExpurgo to set
	 */
	public void setDataInicioExpurgo(final Date dataInicioExpurgo) {
		// Stores the given reference, including null; the Date is not copied, so a caller that
		// later mutates that Date object changes this value too.
		this.dataInicioExpurgo = dataInicioExpurgo;
	}

	/**
	 * @return the dataFimExpurgo
	 */
	public Date getDataFimExpurgo() {
		return dataFimExpurgo;
	}

	/**
	 * @param dataFimExpurgo
	 *            the dataFimExpurgo to set
	 */
	public void setDataFimExpurgo(final Date dataFimExpurgo) {
		this.dataFimExpurgo = dataFimExpurgo;
	}

	/**
	 * @return the servicoTO
	 */
	public ServicoTO getServicoTO() {
		// When isReferencia is false, a new ServicoTO from the factory replaces the field and is
		// kept, so repeated calls return the same instance until setServicoTO changes it.
		if (!isReferencia(servicoTO)) {
			servicoTO = getTOFactory().novoServicoTO();
		}
		return servicoTO;
	}

	/**
	 * @param servicoTO
	 *            the servicoTO to set
	 */
	public void setServicoTO(final ServicoTO servicoTO) {
		// Accepts null; the next getServicoTO call then puts a fresh ServicoTO in its place, and
		// the values written to the old one are no longer reached through this decorator.
		this.servicoTO = servicoTO;
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getConfiguracaoGerenciadorAplicativoClienteTOs()
	 * @return Set<ConfiguracaoGerenciadorAplicativoClienteTO>
	 */
	public Set<ConfiguracaoGerenciadorAplicativoClienteTO> getConfiguracaoGerenciadorAplicativoClienteTOs() {
		// Even a read creates the wrapped ServicoTO if it is missing, so calling a getter on a new
		// decorator leaves it holding a factory-made ServicoTO.
		return getServicoTO().getConfiguracaoGerenciadorAplicativoClienteTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getConvenioTOs()
	 * @return Set<ConvenioTO>
	 */
	public Set<ConvenioTO> getConvenioTOs() {
		return getServicoTO().getConvenioTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getDataExecucaoUltimoExpurgo()
	 * @return Date
	 */
	public Date getDataExecucaoUltimoExpurgo() {
		// This date comes from the ServicoTO, unlike dataInicioExpurgo and dataFimExpurgo, which
		// are fields of the decorator.
		return getServicoTO().getDataExecucaoUltimoExpurgo();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getDataInstalacao()
	 * @return Date
	 */
	public Date getDataInstalacao() {
		return getServicoTO().getDataInstalacao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getDataMigracaoDados()
	 * @return Date
	 */
	public Date getDataMigracaoDados() {
		return getServicoTO().getDataMigracaoDados();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getFiltroTOs()
	 * @return Set<FiltroTO>
	 */
	public Set<FiltroTO> getFiltroTOs() {
		return getServicoTO().getFiltroTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getIndicadorAssinaturaDigital()
	 * @return Character
	 */
	public Character getIndicadorAssinaturaDigital() {
		return getServicoTO().getIndicadorAssinaturaDigital();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getIndicadorEstadoConfiguracaoServico()
	 * @return Character
	 */
	public Character getIndicadorEstadoConfiguracaoServico() {
		return getServicoTO().getIndicadorEstadoConfiguracaoServico();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getIndicadorEstadoInstalacao()
	 * @return Character
	 */
	public Character getIndicadorEstadoInstalacao() {
		return getServicoTO().getIndicadorEstadoInstalacao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getIndicadorEstadoServico()
	 * @return Character
	 */
	public Character getIndicadorEstadoServico() {
		return getServicoTO().getIndicadorEstadoServico();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getIndicadorMigracaoDados()
	 * @return Character
	 */
	public Character getIndicadorMigracaoDados() {
		return getServicoTO().getIndicadorMigracaoDados();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getIndicadorPrimeiraExecucao()
	 * @return Character
	 */
	public Character getIndicadorPrimeiraExecucao() {
		return getServicoTO().getIndicadorPrimeiraExecucao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getLeiauteTOs()
	 * @return Set<LeiauteTO>
	 */
	public Set<LeiauteTO> getLeiauteTOs() {
		return getServicoTO().getLeiauteTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getNumeroDiasRetencaoDados()
	 * @return int
	 */
	public int getNumeroDiasRetencaoDados() {
		// Returns a primitive int, so the value can't be absent here; what a newly created
		// ServicoTO yields is decided by ServicoTO.
		return getServicoTO().getNumeroDiasRetencaoDados();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getNumeroFrequenciaExpurgo()
	 * @return int
	 */
	public int getNumeroFrequenciaExpurgo() {
		// Forwards the int unchanged; no range or sign check is done in this class.
		return getServicoTO().getNumeroFrequenciaExpurgo();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTextoDescricao()
	 * @return String
	 */
	public String getTextoDescricao() {
		return getServicoTO().getTextoDescricao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTextoIdentificadorServico()
	 * @return String
	 */
	public String getTextoIdentificadorServico() {
		// Reads the ServicoTO's own identifier; TransacaoTODecorator, by contrast, reads its
		// identifier from TransacaoTOId.
		return getServicoTO().getTextoIdentificadorServico();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTextoNome()
	 * @return String
	 */
	public String getTextoNome() {
		return getServicoTO().getTextoNome();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTextoVersao()
	 * @return String
	 */
	public String getTextoVersao() {
		return getServicoTO().getTextoVersao();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTextoVersaoBaseDados()
	 * @return String
	 */
	public String getTextoVersaoBaseDados() {
		return getServicoTO().getTextoVersaoBaseDados();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTipoLeiauteTOs()
	 * @return Set<TipoLeiauteTO>
	 */
	public Set<TipoLeiauteTO> getTipoLeiauteTOs() {
		return getServicoTO().getTipoLeiauteTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTipoSegmentoTO()
	 * @return TipoSegmentoTO
	 */
	public TipoSegmentoTO getTipoSegmentoTO() {
		// Returns the ServicoTO's link as it stands; this decorator creates no TipoSegmentoTO when
		// the link is absent.
		return getServicoTO().getTipoSegmentoTO();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getTransacaoTOs()
	 * @return Set<TransacaoTO>
	 */
	public Set<TransacaoTO> getTransacaoTOs() {
		return getServicoTO().getTransacaoTOs();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#getUsuarioTO()
	 * @return UsuarioTO
	 */
	public UsuarioTO getUsuarioTO() {
		// As with getTipoSegmentoTO, no UsuarioTO is created here when the ServicoTO has none.
		return getServicoTO().getUsuarioTO();
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setConfiguracaoGerenciadorAplicativoClienteTOs(Set<ConfiguracaoGerenciadorAplicativoClienteTO>)
	 * @param configuracaoGerenciadorAplicativoClienteTOs
	 */
	public void setConfiguracaoGerenciadorAplicativoClienteTOs(final Set<ConfiguracaoGerenciadorAplicativoClienteTO> configuracaoGerenciadorAplicativoClienteTOs) {
		// The setters write into the wrapped ServicoTO rather than the decorator, so their values
		// travel with getServicoTO(). After setServicoTO swaps in another TO, earlier writes
		// remain only on the old instance.
		getServicoTO().setConfiguracaoGerenciadorAplicativoClienteTOs(configuracaoGerenciadorAplicativoClienteTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setConvenioTOs(Set<ConvenioTO>)
	 * @param convenioTOs
	 */
	public void setConvenioTOs(final Set<ConvenioTO> convenioTOs) {
		getServicoTO().setConvenioTOs(convenioTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setDataExecucaoUltimoExpurgo(Date)
	 * @param dataExecucaoUltimoExpurgo
	 */
	public void setDataExecucaoUltimoExpurgo(final Date dataExecucaoUltimoExpurgo) {
		// Changing this date leaves dataInicioExpurgo and dataFimExpurgo untouched; the three
		// dates are set independently.
		getServicoTO().setDataExecucaoUltimoExpurgo(dataExecucaoUltimoExpurgo);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setDataInstalacao(Date)
	 * @param dataInstalacao
	 */
	public void setDataInstalacao(final Date dataInstalacao) {
		getServicoTO().setDataInstalacao(dataInstalacao);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setDataMigracaoDados(Date)
	 * @param dataMigracaoDados
	 */
	public void setDataMigracaoDados(final Date dataMigracaoDados) {
		getServicoTO().setDataMigracaoDados(dataMigracaoDados);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setFiltroTOs(Set<FiltroTO>)
	 * @param filtroTOs
	 */
	public void setFiltroTOs(final Set<FiltroTO> filtroTOs) {
		getServicoTO().setFiltroTOs(filtroTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setIndicadorAssinaturaDigital(Character)
	 * @param indicadorAssinaturaDigital
	 */
	public void setIndicadorAssinaturaDigital(final Character indicadorAssinaturaDigital) {
		getServicoTO().setIndicadorAssinaturaDigital(indicadorAssinaturaDigital);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setIndicadorEstadoConfiguracaoServico(Character)
	 * @param indicadorEstadoConfiguracaoServico
	 */
	public void setIndicadorEstadoConfiguracaoServico(final Character indicadorEstadoConfiguracaoServico) {
		getServicoTO().setIndicadorEstadoConfiguracaoServico(indicadorEstadoConfiguracaoServico);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setIndicadorEstadoInstalacao(Character)
	 * @param indicadorEstadoInstalacao
	 */
	public void setIndicadorEstadoInstalacao(final Character indicadorEstadoInstalacao) {
		getServicoTO().setIndicadorEstadoInstalacao(indicadorEstadoInstalacao);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setIndicadorEstadoServico(Character)
	 * @param indicadorEstadoServico
	 */
	public void setIndicadorEstadoServico(final Character indicadorEstadoServico) {
		getServicoTO().setIndicadorEstadoServico(indicadorEstadoServico);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setIndicadorMigracaoDados(Character)
	 * @param indicadorMigracaoDados
	 */
	public void setIndicadorMigracaoDados(final Character indicadorMigracaoDados) {
		getServicoTO().setIndicadorMigracaoDados(indicadorMigracaoDados);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setIndicadorPrimeiraExecucao(Character)
	 * @param indicadorPrimeiraExecucao
	 */
	public void setIndicadorPrimeiraExecucao(final Character indicadorPrimeiraExecucao) {
		getServicoTO().setIndicadorPrimeiraExecucao(indicadorPrimeiraExecucao);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setLeiauteTOs(Set<LeiauteTO>)
	 * @param leiauteTOs
	 */
	public void setLeiauteTOs(final Set<LeiauteTO> leiauteTOs) {
		getServicoTO().setLeiauteTOs(leiauteTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setNumeroDiasRetencaoDados(int)
	 * @param numeroDiasRetencaoDados
	 */
	public void setNumeroDiasRetencaoDados(final int numeroDiasRetencaoDados) {
		// No range check here; zero or a negative count is passed to ServicoTO as given.
		getServicoTO().setNumeroDiasRetencaoDados(numeroDiasRetencaoDados);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setNumeroFrequenciaExpurgo(int)
	 * @param numeroFrequenciaExpurgo
	 */
	public void setNumeroFrequenciaExpurgo(final int numeroFrequenciaExpurgo) {
		getServicoTO().setNumeroFrequenciaExpurgo(numeroFrequenciaExpurgo);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTextoDescricao(String)
	 * @param textoDescricao
	 */
	public void setTextoDescricao(final String textoDescricao) {
		getServicoTO().setTextoDescricao(textoDescricao);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTextoIdentificadorServico(String)
	 * @param textoIdentificadorServico
	 */
	public void setTextoIdentificadorServico(final String textoIdentificadorServico) {
		// Changes the ServicoTO alone, whereas TipoLeiauteTODecorator also copies the identifier
		// into its TipoLeiauteTOId.
		getServicoTO().setTextoIdentificadorServico(textoIdentificadorServico);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTextoNome(String)
	 * @param textoNome
	 */
	public void setTextoNome(final String textoNome) {
		getServicoTO().setTextoNome(textoNome);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTextoVersao(String)
	 * @param textoVersao
	 */
	public void setTextoVersao(final String textoVersao) {
		getServicoTO().setTextoVersao(textoVersao);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTextoVersaoBaseDados(String)
	 * @param textoVersaoBaseDados
	 */
	public void setTextoVersaoBaseDados(final String textoVersaoBaseDados) {
		getServicoTO().setTextoVersaoBaseDados(textoVersaoBaseDados);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTipoLeiauteTOs(Set<TipoLeiauteTO>)
	 * @param tipoLeiauteTOs
	 */
	public void setTipoLeiauteTOs(final Set<TipoLeiauteTO> tipoLeiauteTOs) {
		// Replaces the set on the ServicoTO; this class does not link each TipoLeiauteTO back to
		// the service, which TipoLeiauteTODecorator.setServicoTO does for a single TipoLeiauteTO.
		getServicoTO().setTipoLeiauteTOs(tipoLeiauteTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTipoSegmentoTO(TipoSegmentoTO)
	 * @param tipoSegmentoTO
	 */
	public void setTipoSegmentoTO(final TipoSegmentoTO tipoSegmentoTO) {
		// Sets only the ServicoTO's side of the link; nothing here adds the service to the
		// segment's getServicoTOs set.
		getServicoTO().setTipoSegmentoTO(tipoSegmentoTO);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setTransacaoTOs(Set<TransacaoTO>)
	 * @param transacaoTOs
	 */
	public void setTransacaoTOs(final Set<TransacaoTO> transacaoTOs) {
		getServicoTO().setTransacaoTOs(transacaoTOs);
	}

	/**
	 * @see br.com.bb.plugins.gac.negocio.to.ServicoTO#setUsuarioTO(UsuarioTO)
	 * @param usuarioTO
	 */
	public void setUsuarioTO(final UsuarioTO usuarioTO) {
		// Sets only the ServicoTO's reference; the user's own service set is not updated by this
		// method.
		getServicoTO().setUsuarioTO(usuarioTO);
	}
}
