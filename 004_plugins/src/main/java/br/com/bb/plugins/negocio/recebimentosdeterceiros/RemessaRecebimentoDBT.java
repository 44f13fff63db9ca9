/*
 * Describes a batch of receipts and renders it in two ways. As a list choice, its code is the
 * batch number and its label sums up the number, date and total. As a list row, it has five
 * columns. Both renderers catch any Throwable and report it through the plugin router obtained
 * from ControleAplicacao.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;
import br.com.bb.plugins.utilitarios.Util;

import java.util.Date;

public class RemessaRecebimentoDBT implements ILinhaGerenciadorListas, IOpcaoLista {

	private int numeroRemessa;

	private Date dataRemessa;

	private String codigoPessoaFK;

	private String numeroConvenioFK;

	private double valorRemessa;

	private String nomeArquivo;

	public String getCodigoChoice() {
		return String.valueOf(getNumeroRemessa());
	}
	public String getCodigoPessoaFK() {
		return codigoPessoaFK;
	}
	public Date getDataRemessa() {
		return dataRemessa;
	}
	/**
	 * Builds a label such as "Remessa 12 de <formatted date>. Valor Total <formatted value>". On
	 * any failure it shows the error and returns null rather than a partial label.
	 */
	public String getDescricaoChoice() {
		StringBuffer desc = new StringBuffer();
		try {
			desc.append("Remessa ");
			desc.append(String.valueOf(getNumeroRemessa()));
			desc.append(" de ");
			desc.append(Util.formatarData(getDataRemessa()));
			desc.append(". Valor Total ");
			desc.append(Util.formatarValor(getValorRemessa(), 2));
		} catch (Throwable e) {
			Roteador r = (Roteador) ControleAplicacao.getRoteadorPlugins();
			r.exibirMensagemErro(e);
			return null;
		}
		return desc.toString();
	}
	/**
	 * Columns are the batch number passed to Util.strZero with width 6, the formatted date, the
	 * agreement number, the total with two decimals and the file name. On failure the error is
	 * shown and the array is returned with the unfilled slots null.
	 */
	public String[] getLinhaGerenciadorListas() {		
		String[] s = new String[5];
		try{
			s[0] = Util.strZero(String.valueOf(getNumeroRemessa()),6);
			s[1] = Util.formatarData(getDataRemessa());
			s[2] = getNumeroConvenioFK();
			s[3] = Util.formatarValor(getValorRemessa(), 2);
			s[4] = getNomeArquivo();
		}catch(Throwable t){
			Roteador r = (Roteador) ControleAplicacao.getRoteadorPlugins();
			r.exibirMensagemErro(t);
		}
		return s;
	}
	public String getNomeArquivo() {
		return nomeArquivo;
	}
	public String getNumeroConvenioFK() {
		return numeroConvenioFK;
	}
	public int getNumeroRemessa() {
		return numeroRemessa;
	}
	public double getValorRemessa() {
		return valorRemessa;
	}
	public void setCodigoPessoaFK(String newCodigoPessoaFK) {
		codigoPessoaFK = newCodigoPessoaFK;
	}
	public void setDataRemessa(Date newDataRemessa) {
		dataRemessa = newDataRemessa;
	}
	public void setNomeArquivo(String newNomeArquivo) {
		nomeArquivo = newNomeArquivo;
	}
	public void setNumeroConvenioFK(String newNumeroConvenioFK) {
		numeroConvenioFK = newNumeroConvenioFK;
	}
	public void setNumeroRemessa(int newNumeroRemessa) {
		numeroRemessa = newNumeroRemessa;
	}
	public void setValorRemessa(double newValorRemessa) {
		valorRemessa = newValorRemessa;
	}
}
