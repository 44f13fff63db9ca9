/*
 * Provides a combo box with type-ahead suggestions, built from an upper-casing text field, a
 * down-arrow button and a separate undecorated, non-focusable frame that holds a single-selection
 * list placed under the field. The items' toString values become the unfiltered string array and
 * the keys of a map back to the objects. Each text change runs atualizarLista, which rebuilds the
 * list model with bold HTML around the typed text and opens the popup. Choosing a row by mouse,
 * Enter, Escape, Tab or focus loss strips the markup, writes the text into the field and fires an
 * ItemEvent. Two shared flags steer the listeners: ajusteIndiceLista makes the list listener
 * ignore index moves made by the code, and valorListaSelecinado makes the next text change reload
 * the full list instead of filtering it.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Componente Combo com o recurso de autosugestão
 * 
 * @see javax.swing.JComboBox
 */
@SuppressWarnings({ "rawtypes", "serial", "unchecked", "unused" })
public class BBJComboAutoSugestao<T> extends JPanel implements IAcao, ItemSelectable {
    
    private static final long serialVersionUID = 1L;
    private javax.swing.JList list;
    private javax.swing.JScrollPane listScrollPane;
    private javax.swing.JButton buttonAbrirCombo;
    private javax.swing.JTextField textValor;
    private javax.swing.JPanel panel1;
 
    // Index of the row last committed by alterarSelecionado, taken from the list model shown at
    // that moment.
    private int indice;
    private javax.swing.DefaultListModel listModel;
    // Defaults to an empty list, so the no-argument constructor yields an empty array and an empty
    // model.
    private Collection<T> collectionLista = new ArrayList<T>();
    // Maps each item's toString to the item so getSelectedItem can turn field text back into an
    // object; items with equal strings keep only the last one put.
    private Map<String, T> mapListaOriginal = new HashMap<String, T>();
    // Unfiltered item strings in collection order; atualizarLista filters from this and
    // carregarLista restores it.
    private String arrayListaOriginal[];
    // Set just before the code writes a chosen row into the field, so the resulting document
    // events reload the full list rather than filter it; atualizarLista clears it.
    private boolean valorListaSelecinado;
    private GridBagConstraints gb1;
    private GridBagConstraints gb2;
    private boolean valorComCodigo;
    private int largura;
    // Applied through setEnabled at the end of init; defaults to enabled.
    private boolean isEditavel=true;
    private javax.swing.JFrame frameList;
    // While true the list selection listener does nothing, so selecting rows from code or the
    // arrow keys does not commit them.
    private boolean ajusteIndiceLista;
 
    private BBJComboAutoSugestaoMouseListener mouseListener;
    // Popup geometry cached on screen; reposicionarFrameList compares these values with the
    // field's current place and redraws only when one differs.
    private int XcoordenadaList;
    private int YcoordenadaList;
    private int widthList;
    private int heightList;
    private PluginActionAbstrato acao;
 
    public BBJComboAutoSugestao() {
            init();
    }
 
    // Keeps the given collection reference and builds the strings and map from it in init.
    public BBJComboAutoSugestao(Collection<T> valores) {
            collectionLista = valores;
            init();
    }
 
    // The field and button are created through their lazy getters. setEnabled runs only after both
    // exist, because it reaches into them, and the list is filled last.
    private void init() {	
            this.setLayout(new java.awt.GridBagLayout());
            this.setBackground(java.awt.Color.WHITE);
        
            panel1 = new JPanel();
            panel1.setAlignmentY(0.0F);
            panel1.setAlignmentX(0.0F);
            panel1.setLayout(new java.awt.GridBagLayout());
            panel1.setBackground(java.awt.Color.WHITE);
            gb1 = new java.awt.GridBagConstraints();
            // With largura 0 the width of this panel is used, which is 0 before layout, so no
            // extra padding is added; with largura 200 the field gains 200 pixels of internal
            // width.
            gb1.ipadx = largura==0?getWidth():largura;
            gb1.gridx = 0;
            gb1.gridy = 0;
            gb1.insets = new java.awt.Insets(-1, -1, -1, -1);
            panel1.add(getTextValor(), gb1);
            gb2 = new java.awt.GridBagConstraints();
            gb2.ipadx = 5;
            gb2.ipady = 3;
            gb2.anchor = java.awt.GridBagConstraints.WEST;
            gb2.gridx = 1;
            gb2.gridy = 0;
            gb2.insets = new java.awt.Insets(-1, -1, -1, 0);
            panel1.add(getButtonAbrirCombo(), gb2);		
            add(panel1);
            setEnabled(isEditavel);	
            inicializarLista();
            repaint();
    }
 
    // Callers check that a row is selected first, since getSelectedValue is dereferenced. The flag
    // is set before setText so the remove and insert events it fires end in a full reload of the
    // list.
    private void alterarSelecionado() {
 
            indice = list.getSelectedIndex();
            setValorListaSelecinado(true);
            String selectedItem = removerCaracteresNegrigo(list.getSelectedValue().toString());
            getTextValor().setText(selectedItem);
            fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, null, ItemEvent.SELECTED));
    }
    
    // largura is stored before init because init reads it for the field's padding.
    public BBJComboAutoSugestao(Collection<T> lista,boolean editavel,int largura) {
            collectionLista = lista;
            isEditavel=editavel;
            this.largura=largura;
            init();
    }
 
    // Empty text or a just-committed row reloads the full list; otherwise rows are kept in two
    // groups. With rows "001 - CONTA" and "002 - AGENCIA", typing CO matches the text after the
    // leading code and adds "<html>001 - <b>CO</b>NTA</html>" at once. Typing GEN only matches as
    // a substring, so that row goes to vContains and appears after all prefix matches. Comparison
    // is case-sensitive against text the filter has upper-cased.
    private void atualizarLista() {
 
            String valor = textValor.getText();
            if (valor.length() == 0 || isValorListaSelecinado()) {
                    carregarLista(arrayListaOriginal);
                    setValorListaSelecinado(false);
            } else {
                    // Not opened while the code itself is adjusting the index, as setSelectedItem
                    // does.
                    if( !isAjusteIndiceLista())
                            abrirLista();
            
                    listModel = (javax.swing.DefaultListModel) list.getModel();
 
                    String linhaCombo = null;
                    Vector<String> vContains = new Vector<String>();
                    String valorSemCodigo = null;
                    // A fresh model is filled and only set on the list at the end, so the list
                    // shows the old rows until then.
                    setListModel( new javax.swing.DefaultListModel());
                    for (int i = 0; i < arrayListaOriginal.length; i++) {
                            linhaCombo = arrayListaOriginal[i];
                            if (linhaCombo.startsWith(valor)) {
                                // String.replace wraps every occurrence of the typed text in the
                                // row, not only the first.
                                linhaCombo = linhaCombo.replace(valor, "<b>"+valor+"</b>");
                                getListModel().addElement("<html>"+linhaCombo+"</html>");
                            } else {
                                    valorSemCodigo = linhaCombo.substring(getPosicaoIniciaLetras(linhaCombo));
                                    if (valorSemCodigo.startsWith(valor)) {
                                            linhaCombo = linhaCombo.replace(valor, "<b>"+valor+"</b>");
                                            getListModel().addElement("<html>"+linhaCombo+"</html>");
                                    } else if (linhaCombo.contains(valor)) {
                                            linhaCombo = linhaCombo.replace(valor, "<b>"+valor+"</b>");
                                            vContains.add("<html>"+linhaCombo+"</html>");
 
                                    }
                            }
                    }
 
                    for (String sContains : vContains) {
                            getListModel().addElement(sContains);
                    }
 
                    getList().setModel(getListModel());
            }
 
    }
 
    // A null or empty array leaves the current model in place; every element is cast to String.
    private void carregarLista(Object[] lista) {
            if (lista == null || lista.length == 0) return;
 
            String valor;
            listModel = new javax.swing.DefaultListModel();
            for (int i = 0; i < lista.length; i++) {
                    valor = (String) lista[i];
                    listModel.addElement(valor);
            }
            getList().setModel(listModel);
    }
 
    // Rebuilds the array and model from collectionLista; the map is only added to, so keys from an
    // earlier collection stay in it.
    private void inicializarLista() {
            listModel = new javax.swing.DefaultListModel();
            arrayListaOriginal = new String[ collectionLista.size()];
            
            Iterator itr = collectionLista.iterator();
            int i = 0;
            while (itr.hasNext()) {
            	T obj = (T) itr.next();
                arrayListaOriginal[i] = obj.toString();
                mapListaOriginal.put(arrayListaOriginal[i], obj);
                listModel.addElement(arrayListaOriginal[i]);
                i++;
            }
 
            getList().setModel(listModel);
 
    }
 
    // Built once. Its listener commits and closes only for a final event that the code did not
    // cause and that leaves a row selected.
    public javax.swing.JList getList() {
            if (list == null) {
                    list = new javax.swing.JList();
                    list.setFont(new java.awt.Font(list.getFont().getName(), java.awt.Font.PLAIN, list.getFont().getSize()));
                    list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
                    list.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
 
                            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
 
                                    if (!evt.getValueIsAdjusting() && !isAjusteIndiceLista() && list.getSelectedIndex() != -1) {
                                            alterarSelecionado();
                                            fecharLista();
                                    }
                            }
                    });
                    list.setVisibleRowCount(5);
            }
 
            return list;
    }
 
    public void setList(javax.swing.JList list) {
            this.list = list;
    }
 
    // Wraps the list in a scroll pane once; the frame's content pane holds this pane.
    public javax.swing.JScrollPane getListScrollPane() {
            if(listScrollPane  == null) {
                    listScrollPane = new javax.swing.JScrollPane(getList());
                    listScrollPane.getViewport().setBackground(java.awt.Color.WHITE);
            }
        
            return listScrollPane;
    }
 
    public void setListScrollPane(javax.swing.JScrollPane listScrollPane) {
            this.listScrollPane = listScrollPane;
    }
 
    // Clicking toggles the popup. Focus goes to the field before opening, because the popup frame
    // cannot take focus and the field's focusLost handler is what closes the popup when the user
    // moves away.
    public javax.swing.JButton getButtonAbrirCombo () {
 
            if (buttonAbrirCombo  == null) {
                    buttonAbrirCombo = new javax.swing.plaf.basic.BasicArrowButton(javax.swing.SwingConstants.SOUTH,
                    java.awt.Color.WHITE,java.awt.Color.BLACK,java.awt.Color.BLACK,java.awt.Color.BLACK);				
                    buttonAbrirCombo.setPreferredSize(new java.awt.Dimension(21,18));
                    buttonAbrirCombo.setMinimumSize(new java.awt.Dimension(21,18));
                    buttonAbrirCombo.setBorder(javax.swing.BorderFactory.createLineBorder(Color.GRAY));
                    buttonAbrirCombo.addActionListener(new java.awt.event.ActionListener() {
 
                            public void actionPerformed(java.awt.event.ActionEvent e) {
                            if (getFrameList().isVisible()) {
                                    fecharLista();
                            } else {
                                    getTextValor().requestFocus();
                                    abrirLista();
                            }
                    }
            });
           
    }
            return buttonAbrirCombo;
    }
 
    public void setButtonAbrirCombo(javax.swing.JButton buttonAbrirCombo) {
            this.buttonAbrirCombo = buttonAbrirCombo;
    }
 
    // Set up once: the document filter upper-cases all input, the key listener handles navigation
    // and the document listener filters on every change.
    public javax.swing.JTextField getTextValor() {
 
            if (textValor == null) {
                    textValor = new javax.swing.JTextField();
                    textValor.setHorizontalAlignment(javax.swing.JTextField.LEFT);
                    AbstractDocument document = (AbstractDocument) textValor.getDocument();
                    document.setDocumentFilter(new UppercaseDocumentFilter());
                    textValor.addKeyListener(new BBJComboAutoSugestaoKeyListener());            
                    textValor.addFocusListener(new java.awt.event.FocusListener() {
                            public void focusGained(java.awt.event.FocusEvent e) {
 
                            }
 
                            // Commits any highlighted row before closing, so tabbing or clicking
                            // away keeps the highlighted choice.
                            public void focusLost(java.awt.event.FocusEvent e) {
                                if (frameList != null && frameList.isVisible()) {
                                        if (getList().getSelectedIndex() != -1) {
                                                alterarSelecionado();
                                        }
 
                                        fecharLista();
                                        setAjusteIndiceLista(false);
                                }
 
                            }
                    });
 
                    textValor.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
                            // When a committed row is written with setText, its remove event comes
                            // first. Skipping it keeps valorListaSelecinado set for the following
                            // insert, which then reloads the full list instead of filtering by the
                            // chosen text and reopening the popup.
                            public void removeUpdate(javax.swing.event.DocumentEvent evento) {
                                    if (!isValorListaSelecinado()) {
                                            atualizarLista();
                                    }
                            }
 
                            public void insertUpdate(javax.swing.event.DocumentEvent evento) {
 
                                    atualizarLista();
 
                            }
 
                            public void changedUpdate(javax.swing.event.DocumentEvent evento) {
 
                                    atualizarLista();
 
                            }
                    });
            }
 
            return textValor;
    }
 
    public javax.swing.JPanel getPanel1() {
            return panel1;
    }
 
    public void setPanel1(javax.swing.JPanel panel1) {
            this.panel1 = panel1;
    }
 
    public javax.swing.DefaultListModel getListModel() {
            return listModel;
    }
 
    public void setListModel(javax.swing.DefaultListModel listModel) {
            this.listModel = listModel;
    }
 
    public String[] getArrayListaListaOriginal() {
            return arrayListaOriginal;
    }
 
    // Replaces the filter source without touching the map or the model.
    public void setListaOriginal(String[] listaOriginal) {
            this.arrayListaOriginal = listaOriginal;
    }
 
    // Returns the index of the first ASCII letter, so "123-ABC" gives 4. A line with no such
    // letter gives 0, so the whole line is compared, and accented letters are not counted.
    public int getPosicaoIniciaLetras(String linha) {
            String letra = null;
            for (int i = 0; i < linha.length(); i++) {
                    letra = String.valueOf(linha.charAt(i));
                    if (letra.matches("^[a-zA-Z]*$")) {
                            return i;
                    }
            }
 
            return 0;
    }
 
    public boolean isValorListaSelecinado() {
            return valorListaSelecinado;
    }
 
    public void setValorListaSelecinado(boolean valorAlterado) {
            this.valorListaSelecinado = valorAlterado;
    }
 
    // Strips the four tags atualizarLista adds, so "<html>001 - <b>CO</b>NTA</html>" becomes "001
    // - CONTA".
    private String removerCaracteresNegrigo(String selecionado) {
            return selecionado.replace("<html>","")
                    .replace("</html>","")
                    .replace("</b>","")
                    .replace("<b>","");
    }
 
    // Passes the state to the field and button and hides an existing popup; frameList is checked
    // for null because getFrameList would create it.
    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );
        getTextValor().setEnabled( enabled );
        getButtonAbrirCombo().setEnabled( enabled );
        if( frameList != null)
        	fecharLista();
    }
    
    @Override
    public void setVisible(boolean aFlag) {
    	super.setVisible( aFlag );
        if( frameList != null)
        	fecharLista();
    }
 
 
    public boolean isValorComCodigo() {
            return valorComCodigo;
    }
 
    // Swaps the items and rebuilds the array and model; the field's text is left as it is.
    public void preencherCombo( Collection<T> lista )
    {
        this.collectionLista = lista;
        inicializarLista();
    }
 
 
    public void setValorComCodigo(boolean valorComCodigo) {
            this.valorComCodigo = valorComCodigo;
    }
 
    // Looks up the trimmed field text exactly; empty text or text that is not a stored string
    // gives null.
    public T getSelectedItem() {
         return (getTextValor().getText().equals("")  || !mapListaOriginal.containsKey(getTextValor().getText().trim()))?null:mapListaOriginal.get(getTextValor().getText().trim());
    }
 
    // Listeners go into the listenerList inherited from JComponent, which fireItemStateChanged
    // reads.
    public void addItemListener(java.awt.event.ItemListener aListener) {
            listenerList.add(java.awt.event.ItemListener.class, aListener);
    }
 
    // Null clears the field, which reloads the full list, and hides the popup. Otherwise the
    // adjust flag keeps the insert event from opening the popup, and the full list is loaded after
    // the filter ran. The flag is left set here; the next key press, fecharLista or focus loss
    // clears it.
    public void setSelectedItem( T t ){
            if (t == null) {
                getTextValor().setText("");
                if (frameList != null && frameList.isVisible()) {
                    fecharLista();
                }
                return;
            }
            setAjusteIndiceLista(true);
            getTextValor().setText(t.toString());
            carregarLista( arrayListaOriginal );
    }
 
    // EventListenerList stores class and listener in pairs, so the loop steps by two from the end
    // and notifies the most recently added listener first.
    protected void fireItemStateChanged(java.awt.event.ItemEvent e) {
            Object[] listeners = listenerList.getListenerList();
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                    if (listeners[i] == java.awt.event.ItemListener.class) {
                            ((java.awt.event.ItemListener) listeners[i+1]).itemStateChanged(e);
                    }
            }
    }
 
    // Holds zero or one element, following getSelectedItem.
    public Object[] getSelectedObjects() {
            Object selectedObject = getSelectedItem();
            if (selectedObject == null){
                    return new Object[0];
            }
        	return new Object[]{selectedObject};
    }
 
    public void removeItemListener(java.awt.event.ItemListener aListener) {
            listenerList.remove(java.awt.event.ItemListener.class, aListener);
    }
 
    public Collection<T> getCollectionLista() {
        return collectionLista;
    }
 
    public void setCollectionLista(Collection<T> collectionLista) {
        this.collectionLista = collectionLista;
    }
    
    // Upper-cases text on both insert and replace, so typed, pasted and setText values reach the
    // document in upper case.
    class UppercaseDocumentFilter extends javax.swing.text.DocumentFilter {
        public void insertString(DocumentFilter.FilterBypass fb, int offset,
                       String text, AttributeSet attr) throws BadLocationException {
                fb.insertString(offset, text .toUpperCase ( ), attr);
        }
        public void replace(DocumentFilter.FilterBypass fb, int offset, int length,
                       String text, AttributeSet attrs) throws BadLocationException {
                fb.replace(offset, length, text .toUpperCase ( ), attrs);
        }
    }
 
    // Created on first use, so the field must be on screen, since getLocationOnScreen needs that.
    // The frame cannot take focus, so keys keep going to the field. It is the field plus button
    // plus 1 wide and 150 high, and starts 1 pixel above the field's bottom edge. The mouse
    // listener is added after it because it needs the window ancestors.
    public javax.swing.JFrame getFrameList() {
 
            if(frameList == null ) {
         
                frameList = new javax.swing.JFrame();
                // Closing this frame by the window system only hides it.
                frameList.setDefaultCloseOperation(javax.swing.JFrame.HIDE_ON_CLOSE);
                frameList.setUndecorated(true);
                frameList.setFocusableWindowState(false);
                javax.swing.JPanel panel = (javax.swing.JPanel) frameList.getContentPane();
                widthList = getTextValor().getWidth()+getButtonAbrirCombo().getWidth()+1;
                heightList = 150;
                java.awt.Point location = getTextValor().getLocationOnScreen();
                XcoordenadaList = location.x;
                YcoordenadaList= getTextValor().getHeight()+location.y-1;
                panel.add(getListScrollPane(),java.awt.BorderLayout.CENTER);
                frameList.setPreferredSize(new java.awt.Dimension(widthList, heightList));
                frameList.setBounds(XcoordenadaList, YcoordenadaList, widthList, heightList);
                frameList.pack();
                criarEventoMouse();
        
         }
         
         return frameList;
         
    }
 
    public boolean isAjusteIndiceLista() {
            return ajusteIndiceLista;
    }
 
    public void setAjusteIndiceLista(boolean ajusteIndiceListaComTeclado) {
            this.ajusteIndiceLista = ajusteIndiceListaComTeclado;
    }
 
    // Down and Up move the highlight under the adjust flag so the move is not committed. With
    // nothing selected and empty text they start from the first or last row. Enter, Escape or Tab
    // commit a highlighted row; Escape and Tab also close the popup without one.
    class BBJComboAutoSugestaoKeyListener extends java.awt.event.KeyAdapter {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                    super.keyPressed(e);
 
                    // Returns early because getFrameList below needs the field on screen.
                    if(getTextValor().isShowing() == false)
                        return;
                    
                    if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                            if (getList().getSelectedIndex() == -1) {
                                    setAjusteIndiceLista(true);
                                    if( getTextValor().getText().equals("") )
                                            getList().setSelectedIndex(0);
                                    abrirLista();
                            } else if (getList().getSelectedIndex() != getList().getModel().getSize() - 1) {
                                    setAjusteIndiceLista(true);
                                    getList().setSelectedIndex(getList().getSelectedIndex() + 1);
                                    getList().ensureIndexIsVisible(getList().getSelectedIndex());
                                    if (!getFrameList().isVisible()) {
                                            abrirLista();
                                    }
                            }
                    }
 
                    if (e.getKeyCode() == KeyEvent.VK_UP) {
                            if (getList().getSelectedIndex() == -1) {
                                    setAjusteIndiceLista(true);
                                    if( getTextValor().getText().equals("") )
                                    {
                                            getList().setSelectedIndex(getList().getModel().getSize()-1);
                                            getList().ensureIndexIsVisible(getList().getSelectedIndex());
                                            posicionaTextoNaLista();
                                    }
                                    abrirLista();
                            } else if (getList().getSelectedIndex() != 0) {
                                    setAjusteIndiceLista(true);
                                    getList().setSelectedIndex(getList().getSelectedIndex() - 1);
                                    getList().ensureIndexIsVisible(getList().getSelectedIndex());
                                    if (!getFrameList().isVisible()) {
                                            abrirLista();
                                    }
                            }
                    }
 
                    if (getFrameList().isVisible()) {
                            if ((e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_TAB) && getList().getSelectedIndex() != -1) {
                                    alterarSelecionado();
                                    fecharLista();
                            }
 
                            if (e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_TAB) {
                                    fecharLista();
                            }
                    }
                    
                    // Cleared after every key so later mouse clicks on rows commit normally.
                    setAjusteIndiceLista(false);
            }
 
    }
 
    // Highlights the row equal to the field text, otherwise row 0. A filtered model holds HTML
    // strings, so an exact match is mostly found in the unfiltered list. The flag stops the
    // highlight from being committed.
    private void posicionaTextoNaLista() {
            if( !getTextValor().getText().equals("") )
            {
                    setAjusteIndiceLista(true);
 
                    if( getListModel().contains(getTextValor().getText()))
                    {
                            getList().setSelectedValue(getTextValor().getText().trim(), true);
                    }
                    else
                    {
                            getList().setSelectedIndex(0);
                    }
                    setAjusteIndiceLista(false);
            }	
    }
 
    // A disabled component only hides an open popup. Otherwise the frame is moved under the field
    // before it is shown, so a field moved since the last open is followed.
    private void abrirLista() {
        if( !isEnabled() ) {
            if( this.frameList != null && this.frameList.isVisible() )
                    fecharLista();
            return;
        }
        reposicionarFrameList();
        getFrameList().setVisible(true);
        getFrameList().toFront();
        posicionaTextoNaLista();
    }
 
    // Goes through getFrameList, so calling it before the frame exists creates it and needs the
    // field on screen.
    private void fecharLista() {
            getFrameList().setVisible(false);
            setAjusteIndiceLista( false );
    }
 
    // mouseForaCombo is true while the pointer is inside the window the listener is registered on;
    // a press or click there hides the popup. The popup is its own frame, so clicks on its rows do
    // not reach this listener.
    class BBJComboAutoSugestaoMouseListener extends java.awt.event.MouseAdapter {
        boolean mouseForaCombo = false;
    	public BBJComboAutoSugestaoMouseListener() {
            super();
        }
        public void mouseClicked(java.awt.event.MouseEvent e) {
            if( mouseForaCombo ) {
                if( getFrameList().isVisible() ) {
                    fecharLista();
                }
            }
        }           
        public void mousePressed(java.awt.event.MouseEvent e) {
            if( mouseForaCombo ) {
                if(getFrameList().isVisible()) {
                    fecharLista();
                }
            }
        }
 
        public void mouseReleased(MouseEvent e) {}
 
        public void mouseEntered(MouseEvent e) { mouseForaCombo = true; }
 
        public void mouseExited(MouseEvent e) { mouseForaCombo = false; }	
    }        
 
            // The getFrameList calls in the checks create the frame if needed, so frameList is set
            // when the bounds are applied. For a field at screen (100, 200) that is 20 high, the
            // target y is 219.
            private void reposicionarFrameList() {
            if( getTextValor().isShowing() == false )
                return;
            boolean alterou = false;
            if( getTextValor().getLocationOnScreen().x != getFrameList().getX() ) {
                XcoordenadaList = getTextValor().getLocationOnScreen().x;
                alterou = true;
            }
            if( getTextValor().getLocationOnScreen().y + getTextValor().getHeight() -1 != getFrameList().getY() ) {                
                YcoordenadaList = getTextValor().getLocationOnScreen().y + getTextValor().getHeight() -1;
                alterou=true;
            }
            if (widthList  != getTextValor().getWidth() + getButtonAbrirCombo().getWidth() - 1) {
                widthList = getTextValor().getWidth() + getButtonAbrirCombo().getWidth()-1;
                alterou = true;
            }
            if( alterou ) {
                frameList.setPreferredSize(new Dimension(widthList, heightList));
                getFrameList().setBounds( XcoordenadaList,YcoordenadaList, widthList, heightList);
                getFrameList().pack();
            }
         
        }
        
        // Added only once, to the top-level window and to the focus cycle root, so clicks
        // elsewhere in the window can close the popup.
        private void criarEventoMouse() {
       
        if( mouseListener == null ) {
            mouseListener = new BBJComboAutoSugestaoMouseListener();
            getTopLevelAncestor().addMouseListener(mouseListener);
            getFocusCycleRootAncestor().addMouseListener( mouseListener );
        }
    }
    
    public PluginActionAbstrato getAcao() {
        return acao;
    }
    
    public void setAcao(PluginActionAbstrato acao) {
        this.acao = acao;
    }   

	 // The index counts rows of the model shown now, which may be filtered, not positions in the
	 // original array.
	 public int getSelectedIndex() {
		 return getList().getSelectedIndex();
	 }
	 
	 // Goes through the list listener, so when the adjust flag is clear a valid index commits that
	 // row and hides the popup.
	 public void setSelectedIndex(int index) {
		 getList().setSelectedIndex(index);
	 }


}
