/*
 * Shows the Brazilian federative units in a combo box and converts between their display labels
 * and two-letter siglas. The constructor fills two lookup maps through criaEstados, then hands the
 * label list to setCollection. getSiglaUF maps the selected label to its sigla through ufs, and
 * setSiglaUF maps a sigla back to its label through estados before selecting it.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Combo de unidades federativas
 */
public class BBJUF extends BBJComboBox {

	/**
	 * Display labels in combo order: the placeholder "Selecione" first, then 27 labels of the form
	 * "SP - São Paulo".
	 */
	private ArrayList listUF = null;

	/**
	 * Label to sigla; keys must match the listUF text exactly, since getSiglaUF looks up the
	 * selected item by equality.
	 */
	private Map ufs = null;
	/**
	 * Sigla to label, the reverse of ufs, used by setSiglaUF.
	 */
	private Map estados = null;
	public BBJUF() {
		criaEstados();
		listUF = new ArrayList<>();
		listUF.add("Selecione");
		listUF.add("AC - Acre");
		listUF.add("AL - Alagoas");
		listUF.add("AM - Amazonas");
		listUF.add("AP - Amapá");
		listUF.add("BA - Bahia");
		listUF.add("CE - Ceará");
		listUF.add("DF - Distrito Federal");
		listUF.add("ES - Espírito Santo");
		listUF.add("GO - Goiás");
		listUF.add("MA - Maranhão");
		listUF.add("MG - Minas Gerais");
		listUF.add("MS - Mato Grosso do Sul");
		listUF.add("MT - Mato Grosso");
		listUF.add("PA - Pará");
		listUF.add("PB - Paraíba");
		listUF.add("PE - Pernambuco");
		listUF.add("PI - Piauí");
		listUF.add("PR - Paraná");
		listUF.add("RJ - Rio de Janeiro");
		listUF.add("RN - Rio Grande do Norte");
		listUF.add("RO - Rondônia");
		listUF.add("RR - Roraima");
		listUF.add("RS - Rio Grande do Sul");
		listUF.add("SC - Santa Catarina");
		listUF.add("SE - Sergipe");
		listUF.add("SP - São Paulo");
		listUF.add("TO - Tocantins");

		this.setCollection(listUF);

	}

	/**
	 * Fills both maps with the same 27 pairs; "Selecione" is in neither, so it has no sigla. A
	 * label edited in one of listUF, ufs or estados and not the others breaks the lookup for that
	 * unit.
	 */
	private void criaEstados() {
		ufs = new HashMap<>();
		ufs.put("AC - Acre", "AC");
		ufs.put("AL - Alagoas", "AL");
		ufs.put("AM - Amazonas", "AM");
		ufs.put("AP - Amapá", "AP");
		ufs.put("BA - Bahia", "BA");
		ufs.put("CE - Ceará", "CE");
		ufs.put("DF - Distrito Federal", "DF");
		ufs.put("ES - Espírito Santo", "ES");
		ufs.put("GO - Goiás", "GO");
		ufs.put("MA - Maranhão", "MA");
		ufs.put("MG - Minas Gerais", "MG");
		ufs.put("MS - Mato Grosso do Sul", "MS");
		ufs.put("MT - Mato Grosso", "MT");
		ufs.put("PA - Pará", "PA");
		ufs.put("PB - Paraíba", "PB");
		ufs.put("PE - Pernambuco", "PE");
		ufs.put("PI - Piauí", "PI");
		ufs.put("PR - Paraná", "PR");
		ufs.put("RJ - Rio de Janeiro", "RJ");
		ufs.put("RN - Rio Grande do Norte", "RN");
		ufs.put("RO - Rondônia", "RO");
		ufs.put("RR - Roraima", "RR");
		ufs.put("RS - Rio Grande do Sul", "RS");
		ufs.put("SC - Santa Catarina", "SC");
		ufs.put("SE - Sergipe", "SE");
		ufs.put("SP - São Paulo", "SP");
		ufs.put("TO - Tocantins", "TO");

		estados = new HashMap<>();
		estados.put("AC", "AC - Acre");
		estados.put("AL", "AL - Alagoas");
		estados.put("AM", "AM - Amazonas");
		estados.put("AP", "AP - Amapá");
		estados.put("BA", "BA - Bahia");
		estados.put("CE", "CE - Ceará");
		estados.put("DF", "DF - Distrito Federal");
		estados.put("ES", "ES - Espírito Santo");
		estados.put("GO", "GO - Goiás");
		estados.put("MA", "MA - Maranhão");
		estados.put("MG", "MG - Minas Gerais");
		estados.put("MS", "MS - Mato Grosso do Sul");
		estados.put("MT", "MT - Mato Grosso");
		estados.put("PA", "PA - Pará");
		estados.put("PB", "PB - Paraíba");
		estados.put("PE", "PE - Pernambuco");
		estados.put("PI", "PI - Piauí");
		estados.put("PR", "PR - Paraná");
		estados.put("RJ", "RJ - Rio de Janeiro");
		estados.put("RN", "RN - Rio Grande do Norte");
		estados.put("RO", "RO - Rondônia");
		estados.put("RR", "RR - Roraima");
		estados.put("RS", "RS - Rio Grande do Sul");
		estados.put("SC", "SC - Santa Catarina");
		estados.put("SE", "SE - Sergipe");
		estados.put("SP", "SP - São Paulo");
		estados.put("TO", "TO - Tocantins");

	}

	public String getSiglaUF() {
		// With Selecione or nothing selected, the lookup is null and null is
		// returned.
		return (String) ufs.get(getModel().getSelectedItem());
	}

	/**
	 * Example: "SP" gives "SP - São Paulo", which is selected; a sigla not in estados, such as
	 * lowercase "sp", looks up null and null is passed to setSelectedItem.
	 */
	public void setSiglaUF(String uf) {
		getModel().setSelectedItem(estados.get(uf));
	}


}
