/*
 * Backs the person-address screen. Properties such as logradouro, bairro, cidade, cep, uf and
 * tipoEndereco read and write straight through to a lazily created logradouroTO.
 * logradouroAlteracaoTO marks the list entry being edited, and listaDeEndereco holds the addresses
 * already recorded. When validators load, screen types 1 and 2 add required-field and CEP checks,
 * and every load adds a duplicate check that compares logradouroTO with each other list entry. The
 * edit action copies logradouroTO into logradouroAlteracaoTO and the delete action removes
 * logradouroAlteracaoTO from the list, so both depend on the objects held here.
 */
package br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.constante.Constants;

import java.util.Collection;
import java.util.Iterator;

public class ManterCadastroEnderecoForm extends PluginFormAbstrato {

	/**
	 * Holds the values typed on the screen; every delegating accessor goes through
	 * getLogradouroTO, so this object is created on first use.
	 */
	private LogradouroTO logradouroTO;
	
	/**
	 * The list entry currently being edited; the duplicate check skips this exact object, so an
	 * address is not reported as a duplicate of itself.
	 */
	private LogradouroTO logradouroAlteracaoTO;
	
	/**
	 * Must be set before validators load, since the duplicate check iterates it without a null
	 * test and a null list throws NullPointerException.
	 */
	private Collection<LogradouroTO> listaDeEndereco;
	
	public Collection<LogradouroTO> getListaDeEndereco() {
		return listaDeEndereco;
	}

	public void setListaDeEndereco(Collection<LogradouroTO> listaDeEndereco) {
		this.listaDeEndereco = listaDeEndereco;
	}

	public LogradouroTO getLogradouroAlteracaoTO() {
		// Created through the TO factory on first access, so the edit action can copy into it
		// without checking for null.
		if (logradouroAlteracaoTO == null) {
			this.logradouroAlteracaoTO = getTOFactory().novoLogradouroTO();
		}
		return logradouroAlteracaoTO;
	}
	
	public void setLogradouroAlteracaoTO(LogradouroTO logradouroAlteracaoTO) {
		this.logradouroAlteracaoTO = logradouroAlteracaoTO;
	}
	
	public LogradouroTO getLogradouroTO() {
		if (this.logradouroTO == null) {
			this.logradouroTO = getTOFactory().novoLogradouroTO();
		}
		return logradouroTO;
	}

	public void setLogradouroTO(LogradouroTO logradouroTO) {
		this.logradouroTO = logradouroTO;
	}
	public String getLogradouro() {
		return getLogradouroTO().getTextoLogradouro();
	}

	public void setLogradouro(String logradouro) {
		getLogradouroTO().setTextoLogradouro(logradouro);
	}
	
	public Character getIndicadorLogradouroParaCorrespondencia() {
		return getLogradouroTO().getIndicadorLogradouroParaCorrespondencia();
	}
	
	public void setIndicadorLogradouroParaCorrespondencia(Character indicadorLogradouroParaCorrespondencia) {
		getLogradouroTO().setIndicadorLogradouroParaCorrespondencia(indicadorLogradouroParaCorrespondencia);
	}
	
	public Character getIndicadorLogradouroCobranca() {
		return getLogradouroTO().getIndicadorLogradouroCobranca();
	}
	
	public void setIndicadorLogradouroCobranca(Character indicadorLogradouroCobranca) {
		getLogradouroTO().setIndicadorLogradouroCobranca(indicadorLogradouroCobranca);
	}
	
	public Integer getCodigoLogradouro() {
		return getLogradouroTO().getCodigoLogradouro();
	}
	
	/**
	 * The parameter named codigoPessoa is stored as the logradouro code.
	 */
	public void setCodigoLogradouro(Integer codigoPessoa) {
		getLogradouroTO().setCodigoLogradouro(codigoPessoa);
	}

	@Override
	protected void doCarregarValidadores() {
		// Types 1 and 2 both add the same required-field validators; any other screen type gets
		// only the duplicate check.
		if (getTipoTela() == 1) {
			camposObrigatorios();
		}
		if (getTipoTela() == 2) {
			camposObrigatorios();
		}
		retornaValidacaoDeEnderecoJaCadastrado();
	}
		
	protected void camposObrigatorios() {
		// Each first argument matches a getter on this form (getLogradouro, getBairro, getCidade,
		// getCep, getUf, getTipoEndereco); the second is the label.
		adicionarValidadorDeObrigatoriedadeParaString("logradouro", "Logradouro");
		adicionarValidadorDeObrigatoriedadeParaString("bairro", "Bairro");
		adicionarValidadorDeObrigatoriedadeParaString("cidade", "Cidade");
		adicionarValidadorDeCEP("cep", "CEP");
		adicionarValidadorDeObrigatoriedadeParaObjeto("Uf", "UF");
		adicionarValidadorDeObrigatoriedadeParaObjeto("tipoEndereco", "Tipo");
		
		
	}
	
	public String getBairro() {	
		return getLogradouroTO().getTextoBairro();
	}
	

	public void setBairro(String bairro) {
		getLogradouroTO().setTextoBairro(bairro);
	}

	public String getCidade() {
		return getLogradouroTO().getTextoCidade();
	}
	

	public void setCidade(String cidade) {
		getLogradouroTO().setTextoCidade(cidade);
	}
	
	public Boolean getChekEndereco() {
		// Returns true only when the indicator compares == to Constants.SIM; any other value gives
		// false.
		if(getLogradouroTO().getIndicadorLogradouroParaCorrespondencia() == Constants.SIM){
			return true;
		}
		return false;
	}
	
	public void setChekEndereco(Boolean chekEndereco) {
		// The Boolean is unboxed, so a null argument throws NullPointerException; true stores
		// Constants.SIM and false stores Constants.NAO.
		getLogradouroTO().setIndicadorLogradouroParaCorrespondencia(chekEndereco ? Constants.SIM : Constants.NAO);
	}	
	
	public UnidadeFederativaBrasilTO getUf() {
		return getLogradouroTO().getUnidadeFederativaBrasilTO();
	}
	
	public void setUf(UnidadeFederativaBrasilTO uf) {
		getLogradouroTO().setUnidadeFederativaBrasilTO(uf);
	}
	
	protected void retornaValidacaoDeEnderecoJaCadastrado() {
		LogradouroTO enderecoDaLista = null;
		for(Iterator<LogradouroTO> it = getListaDeEndereco().iterator(); it.hasNext(); ){
			enderecoDaLista = it.next();
			// The test uses identity rather than equals, so only the object being edited is
			// skipped, and another entry with equal values is still compared.
			if(enderecoDaLista == getLogradouroAlteracaoTO()) {
				continue;
			}
			String logradouro1 = getLogradouroTO().getTextoLogradouro();
			String logradouro2 = enderecoDaLista.getTextoLogradouro();

			String bairro1 = getLogradouroTO().getTextoBairro();
			// Example: an entry with a null bairro becomes "", which equals a screen bairro of "",
			// so the two can still match.
			String bairro2 = enderecoDaLista.getTextoBairro() == null ? "" : enderecoDaLista.getTextoBairro();

			String cidade1 = getLogradouroTO().getTextoCidade();
			String cidade2 = enderecoDaLista.getTextoCidade() == null ? "" : enderecoDaLista.getTextoCidade();

			String cep1 = getLogradouroTO().getTextoCep();
			String cep2 = enderecoDaLista.getTextoCep() == null ? "" : enderecoDaLista.getTextoCep();

			// A missing UF or type is read as an empty string on either side, and the condition
			// below compares those strings.
			String uf1 = getLogradouroTO().getUnidadeFederativaBrasilTO() == null ? "" : getLogradouroTO().getUnidadeFederativaBrasilTO().getTextoDescricao();
			// UF and type are compared by description text, not as objects, so two different
			// objects with the same description count as equal.
			String uf2 = enderecoDaLista.getUnidadeFederativaBrasilTO() == null ? "" : enderecoDaLista.getUnidadeFederativaBrasilTO().getTextoDescricao();

			String tipo1 = getLogradouroTO().getTipoLogradouroTO() == null ? "" : getLogradouroTO().getTipoLogradouroTO().getTextoDescricao();
			String tipo2 = enderecoDaLista.getTipoLogradouroTO() == null ? "" : enderecoDaLista.getTipoLogradouroTO().getTextoDescricao();

			// A list entry's missing bairro, cidade or CEP (nullable columns) is read as an empty
			// string above; the screen's text fields always give a string.
			if ((logradouro2 != null) && logradouro1.equals(getLogradouroTO().getTextoLogradouro()) &&
					logradouro2.equals(getLogradouroTO().getTextoLogradouro()) &&
					bairro1.equals(getLogradouroTO().getTextoBairro()) &&
					bairro2.equals(getLogradouroTO().getTextoBairro()) &&
					cidade1.equals(getLogradouroTO().getTextoCidade()) &&
					cidade2.equals(getLogradouroTO().getTextoCidade()) &&
					cep1.equals(getLogradouroTO().getTextoCep()) &&
					cep2.equals(getLogradouroTO().getTextoCep()) &&
					uf2.equals(uf1) &&
					tipo2.equals(tipo1)
					) {
					// Only entries with a non-null logradouro can match. The terms that start with
					// the screen's values compare them with themselves, so the entry's texts and
					// the UF and type descriptions decide the match. Each matching entry adds its
					// own MP034 validator over the two logradouro texts.
					adicionarValidadorDeIgualdadeString(logradouro1, logradouro2 ,"MP034");
			}
		}	
	}
	
	public TipoLogradouroTO getTipoEndereco() {
		return getLogradouroTO().getTipoLogradouroTO();
	}



	public void setTipoEndereco(TipoLogradouroTO tipoEndereco) {
		getLogradouroTO().setTipoLogradouroTO(tipoEndereco);
	}


	public String getCep() {
		return getLogradouroTO().getTextoCep();
	}



	public void setCep(String cep) {
		getLogradouroTO().setTextoCep(cep);
	}



	public int getNumeroLogradouro() {
		return getLogradouroTO().getNumeroLogradouro();
	}



	public void setNumeroLogradouro(int numeroLogradouro) {
		getLogradouroTO().setNumeroLogradouro(numeroLogradouro);
	}

}
