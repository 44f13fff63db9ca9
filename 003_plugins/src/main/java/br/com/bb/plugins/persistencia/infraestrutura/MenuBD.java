/*
 * Builds an AWT menu bar from a plugin's Menu_<plugin>.xml document, and reads a text file of
 * messages. obterListaHierarquica fetches the document through XmlBD and walks the root's children
 * with lerNodeListTransacaoHierarquica. That method recurses into nested Menu elements, turning
 * elements with children into BBMenu submenus and childless ones into BBMenuItem entries or
 * separators. Import elements pull in another plugin's menu file through the same path and move
 * its top-level menus into the bar being built.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.beans.BBMenu;
import br.com.bb.plugins.beans.BBMenuBar;
import br.com.bb.plugins.beans.BBMenuItem;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import com.sun.xml.tree.XmlDocumentBuilder;

import java.awt.MenuBar;
import java.awt.MenuShortcut;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lida com a persistência do Menu
 *
 */
public class MenuBD {
	
	/**
	 * Only nodes named Import, Menu and Separador are handled; whitespace text nodes and other
	 * elements are skipped. bbmenu is null at the top level, where new submenus go straight onto
	 * the bar.
	 */
	private void lerNodeListTransacaoHierarquica(
		NodeList nosI,
		MenuBar barraMenu,
		BBMenu bbmenu) {
		
		for (int j = 0; j < nosI.getLength(); j++) {
			if (nosI.item(j).getNodeName().equals("Import")) {
				MenuBar menuBar =
					obterListaHierarquica(
						((Element) nosI.item(j)).getAttribute("Arquivo"));

				// AWT MenuBar.add takes a menu out of its previous bar, so index 0 keeps pointing
				// at the next imported menu until the loop has moved them all.
				while (menuBar.getMenuCount() > 0) {
					barraMenu.add(menuBar.getMenu(0));
				}
			} else if (
				nosI.item(j).getNodeName().equals("Menu")
					|| nosI.item(j).getNodeName().equals("Separador")) {
				// The child count includes text nodes, so only an element with no content at all
				// becomes a leaf; a childless Menu or Separador at the top level falls to the
				// submenu branch instead.
				if (nosI.item(j).getChildNodes().getLength() <= 0
					&& bbmenu != null) {
					if (nosI
						.item(j)
						.getNodeName()
						.equalsIgnoreCase("Separador")) {
						bbmenu.addSeparator();
					} else if (nosI.item(j).getNodeName().equals("Menu")) {
						BBMenuItem menu = new BBMenuItem();

						menu.setName(
							((Element) nosI.item(j)).getAttribute("Nome"));

						menu.setActionCommand(
							((Element) nosI.item(j)).getAttribute("Item"));

						menu.setLabel(
							((Element) nosI.item(j)).getAttribute("Item"));

						menu.setCodigoTransacao(
							((Element) nosI.item(j))
								.getAttribute("CodigoTransacao"));

						menu.setCodigoInterface(
							((Element) nosI.item(j))
								.getAttribute("CodigoInterface"));

						menu.setMetodoRoteador(
							((Element) nosI.item(j))
								.getAttribute("MetodoRoteador"));

						menu.setImagem(
							((Element) nosI.item(j)).getAttribute("ArquivoImagem"));

						menu.setTextoDescricao(
							((Element) nosI.item(j)).getAttribute("Descricao"));

						menu.setDesabilitarNoDemo(
							((Element) nosI.item(j))
								.getAttribute("DesabilitarDemo")
								.equalsIgnoreCase("S"));

						//Verifica se tem "_" para definir algum atalho
						int i = menu.getLabel().indexOf('_');

						// The first underscore marks the next character as the shortcut and is
						// removed from the label, for example _Arquivo gives shortcut A and label
						// Arquivo; an underscore must not be the last character, or charAt fails.
						if (i >= 0) {
							MenuShortcut ms =
								new MenuShortcut(menu.getLabel().charAt(i + 1));

							menu.setShortcut(ms);

							menu.setLabel(
								menu.getLabel().substring(0, i)
									+ menu.getLabel().substring(i + 1));

							menu.setActionCommand(menu.getLabel());
						}

						// Items named BancoDeDados are added only when the active plugin has one
						// of the two codes checked; every other item is added unconditionally.
						if (menu.getName().equalsIgnoreCase("BancoDeDados")) {
							if (ControleAplicacao
								.getPlugin()
								.getCodigoPlugin()
								.equalsIgnoreCase("CPB")
								|| ControleAplicacao
									.getPlugin()
									.getCodigoPlugin()
									.equalsIgnoreCase("DJC")) {
								bbmenu.add(menu);
							}
						} else {
							bbmenu.add(menu);
						}
					}
				} else {
					BBMenu menu = new BBMenu();

					menu.setName(((Element) nosI.item(j)).getAttribute("Nome"));

					menu.setActionCommand(
						((Element) nosI.item(j)).getAttribute("Item"));

					menu.setLabel(((Element) nosI.item(j)).getAttribute("Item"));

					menu.setDesabilitarNoDemo(
						((Element) nosI.item(j))
							.getAttribute("DesabilitarDemo")
							.equalsIgnoreCase("S"));

					//Verifica se tem "_" para definir algum atalho
					int i = menu.getLabel().indexOf('_');

					if (i >= 0) {
						MenuShortcut ms =
							new MenuShortcut(menu.getLabel().charAt(i + 1));

						menu.setShortcut(ms);

						menu.setLabel(
							menu.getLabel().substring(0, i)
								+ menu.getLabel().substring(i + 1));

						menu.setActionCommand(menu.getLabel());
					}

					menu.setCodigoTransacao(
						((Element) nosI.item(j)).getAttribute("CodigoTransacao"));

					menu.setCodigoInterface(
						((Element) nosI.item(j)).getAttribute("CodigoInterface"));

					menu.setMetodoRoteador(
						((Element) nosI.item(j)).getAttribute("MetodoRoteador"));

					NodeList nos = nosI.item(j).getChildNodes();

					// Recurses with the new submenu as parent, so its children are attached before
					// it is added to its own parent or to the bar.
					lerNodeListTransacaoHierarquica(nos, barraMenu, menu);

					if (bbmenu == null)
						barraMenu.add(menu);
					else
						bbmenu.add(menu);
				}
			}
		}
	}

	public static void main(String[] args) {
	}

	public BBMenuBar obterListaHierarquica(String plugin) {
		BBMenuBar barraMenu = new BBMenuBar();
		XmlDocumentBuilder builder =
			XmlBD.obter(
				plugin,
				new StringBuffer("Menu_").append(plugin).append(".xml").toString());
		// A missing document or root element yields an empty bar rather than null.
		if (builder == null)
			return barraMenu;
		Element elemento = builder.getDocument().getDocumentElement();

		if (elemento == null)
			return barraMenu;

		NodeList list = elemento.getChildNodes();
		lerNodeListTransacaoHierarquica(list, barraMenu, null);

		return barraMenu;
	}

	public Vector obterMensagensBB() {
		BufferedReader in = null;
		Vector vMsg = new Vector();
		// The message file path is absolute, built from the platform file separator rather than
		// the working directory.
		File nomeArquivoMensagens =
			new File(
				new StringBuffer(System.getProperty("file.separator")).append(
					"bancobrasil").append(
					System.getProperty("file.separator")).append(
					"aplicativos").append(
					System.getProperty("file.separator")).append(
					"classes").append(
					System.getProperty("file.separator")).append(
					"msgbb.txt").toString());

		if (nomeArquivoMensagens.exists() == false) {
			return vMsg;
		}

		try {
			in = new BufferedReader(new FileReader(nomeArquivoMensagens));

			//ler arquivo
			String linha;

			while ((linha = in.readLine()) != null) {
				// Blank or whitespace-only lines are skipped; kept lines are stored untrimmed, in
				// file order.
				if (linha != null && linha.trim().length() > 0) {
					vMsg.addElement(linha);
				}
			}

			// fechar
			in.close();
			return vMsg;
		} catch (FileNotFoundException e) {
			return vMsg;
		} catch (Throwable ex) {
			// On any failure other than a missing file, the reader is closed and the lines read so
			// far are returned.
			try {
				in.close();
			} catch (IOException e) {
			}
		}

		return vMsg;
	}
}
