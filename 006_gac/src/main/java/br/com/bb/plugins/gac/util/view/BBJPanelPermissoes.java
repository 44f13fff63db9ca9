/*
 * Stacks permission rows vertically in a GridBagLayout, one component per row, from a map of
 * ItemPermissao trees. LoadItens clears the panel and walks the map depth first through
 * montaItens, adding bars and item panels. Clicks reported by any item toggle it through
 * ShowOrHide and are re-sent to the single listener as "SHOWORHIDE". getListaTransacoesChecadas
 * walks the same tree to collect the checked TOs as TransacaoTO.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

public class BBJPanelPermissoes extends JPanel implements ActionListener {
    private ActionListener listener;
    /**
     * Shared by LoadItens and montaItens: LoadItens resets both, and montaItens advances gridy
     * once per added row, so rows stack in map iteration order.
     */
    private GridBagConstraints gbc = null;
    private int gridy = 0;

    private Map<String, ItemPermissao> itens;

    public void addActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public BBJPanelPermissoes() {
        initComponents();
    }

    public void fireAction(String command) {
        ActionEvent evt = new ActionEvent(this,
                1256, command);
        this.fireAction(evt);
    }

    public void fireAction(ActionEvent event) {
        if (listener != null) {
            listener.actionPerformed(event);
        }
    }

    private void initComponents() {
        this.setOpaque(false);
        this.setBorder(null);
        this.setLayout(new GridBagLayout());
        this.setAlignmentX(LEFT_ALIGNMENT);
    }

    public void setItens(Map<String, ItemPermissao> itenssegmento) {
        this.itens = itenssegmento;
    }

    public Map<String, ItemPermissao> getItens() {
        return this.itens;
    }

    /**
     * Needs setItens first; rebuilds the whole panel on each call.
     */
    public void LoadItens() {
        gridy = 0;
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        this.removeAll();
        montaItens(1, getItens().values().iterator());
        this.updateUI();

    }

    /**
     * nivel is 1 for map values and grows by one per level of recursion; a node's children are
     * laid out directly below it.
     */
    private void montaItens(int nivel, Iterator<ItemPermissao> itr) {

        while (itr.hasNext()) {
            ItemPermissao defserv = itr.next();
            if (defserv instanceof BBJBarraItemPermissao) {
                BBJBarraItemPermissao itemseg = (BBJBarraItemPermissao) defserv;
                itemseg.setPreferredSize(new Dimension(0, 18));
                itemseg.setMinimumSize(new Dimension(800, 18));
                itemseg.setNivel(nivel);
                itemseg.addActionListener(this);

                gbc.gridx = 0;
                gbc.gridy = gridy;
                // Bars with no child that has text are disabled and collapsed.
                if (!itemseg.hasChildrenComTexto()) {
                    itemseg.setEnabled(false);
                    itemseg.setExpanded(false);

                }
                this.add(itemseg, gbc);
                gridy++;
            } else if (defserv instanceof BBJItemPermissao) {
                BBJItemPermissao itemperm = (BBJItemPermissao) defserv;
                // Items with null or blank text get no row, but their children are still visited
                // below.
                if (itemperm.getTexto() != null && itemperm.getTexto().trim().length() != 0) {
                    itemperm.setNivel(nivel);
                    // Starts hidden; initComponents runs here, so the item's checkboxes must
                    // already be set.
                    itemperm.setVisible(false);
                    itemperm.addActionListener(this);
                    itemperm.initComponents();

                    gbc.gridx = 0;
                    gbc.gridy = gridy;
                    this.add(itemperm, gbc);
                    gridy++;
                }
            }
            if (defserv.hasChildren() && defserv.hasChildrenComTexto()) {
                montaItens(nivel + 1, defserv.getChildren().values().iterator());
            }

        }
    }

    /**
     * Any ItemPermissao that reports an action is toggled, then the listener gets "SHOWORHIDE"
     * with this panel as source.
     */
    public void actionPerformed(ActionEvent e) {

        Object obj = e.getSource();

        if (obj instanceof ItemPermissao) {
            ItemPermissao defserv = (ItemPermissao) obj;
            defserv.ShowOrHide();
            fireAction("SHOWORHIDE");

        }


    }

    public Collection<TransacaoTO> getListaTransacoesChecadas() {
        return getListaTransacoesChecadas(getItens().values().iterator());
    }

    /**
     * Walks the whole tree, including items LoadItens left off for blank text; every TO on a
     * selected active checkbox must be a TransacaoTO or the cast fails.
     */
    private Collection<TransacaoTO> getListaTransacoesChecadas(Iterator<ItemPermissao> iterator) {
        Collection<TransacaoTO> collection = new ArrayList<TransacaoTO>();
        while (iterator.hasNext()) {
            ItemPermissao itemPermissao = iterator.next();
            if (itemPermissao instanceof BBJItemPermissao) {
                BBJItemPermissao item = (BBJItemPermissao) itemPermissao;
                Collection<PluginTOAbstrato> selecionados = item.getItensSelecionados();
                for (PluginTOAbstrato to : selecionados) {
                    collection.add((TransacaoTO) to);
                }
            }
            if (itemPermissao.hasChildren()) {
                collection.addAll(getListaTransacoesChecadas(itemPermissao.getChildren().values().iterator()));
            }

        }
        return collection;
    }
}
