package br.com.bb.plugins.gac.util.parserarquivo.bean;

import java.util.List;

/**
 * A record layout of a fixed-width file (attributes Nome, Tamanho, Identificador and Descricao of
 * the layout XML) with its fields in line order.
 */
public class RegistroBean extends BeanAbstrato {

	private static final long serialVersionUID = 1L;

	private String nome;
	/**
	 * Boxed, so an unset length is null rather than 0.
	 */
	private Integer tamanho;
	private String identificador;
	private String descricao;
	/**
	 * Order matters: the list holds the fields in line order, so add them in that order.
	 */
	private List<CampoBean> listaDeCampos;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getTamanho() {
		return tamanho;
	}

	public void setTamanho(Integer tamanho) {
		this.tamanho = tamanho;
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Created empty on first access, so fields can be added to it directly.
	 */
	public List<CampoBean> getListaDeCampos() {
		if (!isReferencia(listaDeCampos)) {
			listaDeCampos = novoArrayList();
		}
		return listaDeCampos;
	}

	/**
	 * Replaces the current list; a caller keeping the old one no longer sees fields added through
	 * the getter.
	 */
	public void setListaDeCampos(List<CampoBean> listaDeCampos) {
		this.listaDeCampos = listaDeCampos;
	}

}
