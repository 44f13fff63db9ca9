/*
 * Adapts a convenente-person decorator into one table row with six columns. Each value comes from
 * a chain of objects that starts at the decorator, goes to its first convenio, then to that
 * convenio's first remessa, and also to a recebimento. Wherever a collection along the chain is
 * empty, a fresh object is used in its place. getColumn reads from a map that is filled on first
 * use, so the table shows the values present at that moment, and later setter calls do not change
 * what is shown.
 */
package br.com.bb.plugins.dbt.util.objecttablemodel;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosDeDebitoRecebimentoTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.infra.util.UtilLog;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExportarDadosDebitoRecebimentoBO extends IObjectTableModel{

	/**
	 * Root object for every column; the constructor sets it, and a factory-made instance replaces
	 * it if it is still null when read.
	 */
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;

	private ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator;

	/**
	 * Cache from column index to value; it stays null until getMapa fills it on the first
	 * getColumn call.
	 */
	private Map<Integer,Object> mapa = null;

	/**
	 * @return the exportarDadosDeDebitoRecebimentoTODecorator
	 */
	public ExportarDadosDeDebitoRecebimentoTODecorator getExportarDadosDeDebitoRecebimentoTODecorator() {
		// Lazy creation means this getter never returns null; the instance comes from the shared
		// TOFactory.
		if(exportarDadosDeDebitoRecebimentoTODecorator == null){
			exportarDadosDeDebitoRecebimentoTODecorator = TOFactory.getInstancia().novoExportarDadosDeDebitoRecebimentoTODecorator();
		}
		return exportarDadosDeDebitoRecebimentoTODecorator;
	}

	/**
	 * @param exportarDadosDeDebitoRecebimentoTODecorator the exportarDadosDeDebitoRecebimentoTODecorator to set
	 */
	public void setExportarDadosDeDebitoRecebimentoTODecorator(
			ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) {
		this.exportarDadosDeDebitoRecebimentoTODecorator = exportarDadosDeDebitoRecebimentoTODecorator;
	}

	/**
	 * @return the convenentePessoaTODecorator
	 */
	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
		// A null passed to the constructor or setter is replaced here by a new factory-made
		// decorator, so the chained calls below need no null check on the decorator itself.
		if(convenentePessoaTODecorator == null){
			convenentePessoaTODecorator = TOFactory.getInstancia().novoConvenentePessoaTODecorator();
		}
		return convenentePessoaTODecorator;
	}

	/**
	 * @param convenentePessoaTO the convenentePessoaTO to set
	 */
	public void setConvenentePessoaTODecorator(
			ConvenentePessoaTODecorator convenentePessoaTO) {
		this.convenentePessoaTODecorator = convenentePessoaTO;
	}

	public ExportarDadosDebitoRecebimentoBO(
			ConvenentePessoaTODecorator convenentePessoaTO) {
		super();

		this.setConvenentePessoaTODecorator(convenentePessoaTO);
	}

	@Override
	public Object getColumn(int column){
		// Indexes 0 to 5 map to name, convenio number, receipt date, description, remittance date
		// and value; any other index gives null because the map has no such key.
		return getMapa().get(column);
	}

	public ConvenioTO getConvenioTO(){
		// Fallback returned when the convenente has no convenio; it is a new object and is not
		// added to the collection.
		ConvenioTO convenio = new ConvenioTO();
		int tamanho = getConvenentePessoaTODecorator().getConvenenteTO().getConvenioTOs().size();

		if(tamanho > 0){
			// Only the element at index 0 is used, and the collection is read again on every call,
			// so each getter below walks the whole chain afresh.
			convenio = (ConvenioTO) UtilColecao.getElementoDoIndice(getConvenentePessoaTODecorator().getConvenenteTO().getConvenioTOs(), 0);
		}
		return convenio;
	}

	public RemessaTO getRemessaTO(){
		// With no remessa under the first convenio, a new empty RemessaTO is returned, and
		// getValorRemessa and getDataRemessa read from that empty object.
		RemessaTO remessa = new RemessaTO();
		int tamanho = getConvenioTO().getRemessaTOs().size();

		if(tamanho > 0){
			// getConvenioTO is called twice here, once for the size and once for the element; when
			// a convenio exists, both calls resolve to the same first convenio.
			remessa = (RemessaTO) UtilColecao.getElementoDoIndice(getConvenioTO().getRemessaTOs(), 0);
		}
		return remessa;
	}

	public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO(){
		IdentificadorClienteDebitoTO identificadorClienteDebitoTO = new IdentificadorClienteDebitoTO();
		int tamanho = 0;

		if(tamanho > 0){
			identificadorClienteDebitoTO = new IdentificadorClienteDebitoTO();
		}
		return identificadorClienteDebitoTO;
	}

	public RecebimentoDebitoTO getRecebimentoDebitoTO(){
		// This default comes from TOFactory, unlike the other fallbacks built with new; it is
		// returned when the identifier holds no recebimentos.
		RecebimentoDebitoTO recebimentoDebitoTO = TOFactory.getInstancia().novoRecebimentoDebitoTO();
		int tamanho = getIdentificadorClienteDebitoTO().getRecebimentoDebitoTOs().size();

		if(tamanho > 0){
			recebimentoDebitoTO = (RecebimentoDebitoTO) UtilColecao.getElementoDoIndice(getIdentificadorClienteDebitoTO().getRecebimentoDebitoTOs(),0);
		}
		return recebimentoDebitoTO;
	}

	public String getTextoNome() {
		return getConvenentePessoaTODecorator().getTextoNome();
	}

	public void setTextoNome(String textoNome) {
		getConvenentePessoaTODecorator().setTextoNome(textoNome);
	}

	public Integer getNumeroConvenio() {
		return getConvenioTO().getId().getNumeroConvenio();
	}

	public void setNumeroConvenio(Integer numeroConvenio) {
		getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
	}

	public String getTextoDescricao() {
		// Reads through the recebimento's situation object; getRecebimentoDebitoTO supplies either
		// the first recebimento or the factory default.
		return getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao();
	}

	public void setTextoDescricao(String textoDescricao) {
		getRecebimentoDebitoTO().getSituacaoRecebimentoTO().setTextoDescricao(textoDescricao);
	}

	public BigDecimal getValorRemessa() {
		return getRemessaTO().getValorRemessa();
	}

	public void setValorRemessa(BigDecimal valorRemessa) {
		getRemessaTO().setValorRemessa(valorRemessa);
	}

	/**
	 * The object behind the row is the convenente decorator itself, not the derived convenio or
	 * remessa.
	 */
	public PluginTOAbstrato getTO() {
		return getConvenentePessoaTODecorator();
	}

	public String getDataRecebimento() {
		// Converts the identification's emission date to text with the library's pattern
		// converter; on ConversorException the empty string is returned.
		ConversorDeUtilDateParaStringNoPadrao padrao = new ConversorDeUtilDateParaStringNoPadrao();
		String converter = "";
		try {
			converter = (String) padrao.converter(getConvenentePessoaTODecorator().getIdentificacaoTO().getDataEmissao());
		} catch (ConversorException e) {}
		return converter;
	}

	/**
	 * Writes the same emission date that getDataRecebimento reads, so both methods work on one
	 * field.
	 */
	public void setDataRecebimento(Date dataRecebimento) {
		getConvenentePessoaTODecorator().getIdentificacaoTO().setDataEmissao(dataRecebimento);
	}

	public String getDataRemessa() {
		ConversorDeUtilDateParaStringNoPadrao padrao = new ConversorDeUtilDateParaStringNoPadrao();
		String converter = "";
		try {
			// The remittance date comes from the id of the first remessa of the first convenio; a
			// conversion failure is logged at debug level and yields an empty string.
			converter = (String) padrao.converter(getRemessaTO().getId().getDataRemessa());
		} catch (ConversorException e) {
			UtilLog.getLog().debug(e);
		}
		return converter;
	}

	public Map<Integer, Object> getMapa() {
		// The map is filled only once, and the null check keeps that first snapshot, so the
		// getters run once per row rather than once per cell.
		if(mapa == null){
			mapa = new HashMap<Integer, Object>();
			mapa.put(0, this.getTextoNome());
			mapa.put(1, this.getNumeroConvenio());
			mapa.put(2, this.getDataRecebimento());
			mapa.put(3, this.getTextoDescricao());
			mapa.put(4, this.getDataRemessa());
			mapa.put(5, this.getValorRemessa());
		}
		return mapa;
	}

}
