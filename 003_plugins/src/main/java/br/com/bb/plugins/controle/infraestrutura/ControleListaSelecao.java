/*
 * Holds selection state for a list-selection dialog in one shared instance. Each abrirListaSelecao
 * overload opens the "ListaSelecao" interface as a dialog, fills it either from a Persistencia
 * source with a list id or from a Vector of objects, and then shows it. The selected code, dialog
 * title and visible column index are plain properties of that instance.
 */
package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.util.Vector;

public class ControleListaSelecao extends Roteador {
	private static ControleListaSelecao controleListaSelecao = null;
	private String codigoSelecionado = null;
	private String tituloDialog;
	private int colunaVisivelArrayString = 0;
/**
 * Private, so callers go through getControleListaSelecao.
 */
private ControleListaSelecao() {}
public void abrirListaSelecao(Persistencia p, int idLista) {
	IInterfacePluginManutencao ipm = (IInterfacePluginManutencao) abrirInterfaceComoDialog("ListaSelecao", null);
	// Clears any initial selection; the selection is set before listing, and the dialog is shown
	// last.
	ipm.selecionar("");
	ipm.listar(p, idLista);
	ipm.exibir();
}
public void abrirListaSelecao(Persistencia p, int idLista, String selecaoInicial) {
	IInterfacePluginManutencao ipm = (IInterfacePluginManutencao) abrirInterfaceComoDialog("ListaSelecao", null);
	// Same as the overload above, but preselects selecaoInicial.
	ipm.selecionar(selecaoInicial);
	ipm.listar(p, idLista);
	ipm.exibir();
}
public void abrirListaSelecao(Vector objetosNegocio) {
	IInterfacePluginManutencao ipm = (IInterfacePluginManutencao) abrirInterfaceComoDialog("ListaSelecao", null);
	// This overload sets no initial selection.
	ipm.listar(objetosNegocio);
	ipm.exibir();
}
/**
 * @return java.lang.String
 */
public String getCodigoSelecionado() {
	return codigoSelecionado;
}
/**
 * @return int
 */
public int getColunaVisivelArrayString() {
	return colunaVisivelArrayString;
}
/**
 * @return ControleListaSelecao
 */
public static ControleListaSelecao getControleListaSelecao() {
	if (controleListaSelecao == null) {
		controleListaSelecao = new ControleListaSelecao();
	}
	return controleListaSelecao;
}
/**
 * Retorna a propriedade tituloDialog (String).
 * @return java.lang.String
 */
public String getTituloDialog() {
	return tituloDialog;
}
/**
 * @param newCodigoSelecionado java.lang.String
 */
public void setCodigoSelecionado(String newCodigoSelecionado) {
	codigoSelecionado = newCodigoSelecionado;
}
/**
 * @param newColunaVisivelArrayString int
 */
public void setColunaVisivelArrayString(int newColunaVisivelArrayString) {
	colunaVisivelArrayString = newColunaVisivelArrayString;
}
/**
 * Ajusta a propriedade tituloDialog (String).
 * @param newTituloDialog java.lang.String
 */
public void setTituloDialog(String newTituloDialog) {
	tituloDialog = newTituloDialog;
}
}
