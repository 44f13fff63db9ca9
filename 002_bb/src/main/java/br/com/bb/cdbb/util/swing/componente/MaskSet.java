package br.com.bb.cdbb.util.swing.componente;

import java.awt.event.KeyEvent;
import java.io.InvalidObjectException;
import java.util.Vector;

/**
 * Container que vai manter todos os Maskcontainers e efetuar as operações de setar e pegar os textos.
 * 
 */
public final class MaskSet {
    /** Keeps all containers */
    private Vector containers_;

    /** The masked size */
    private int     size_;

    /**
     * Create all containers.
     * 
     * @param mascara
     *            the mask to be used	
     */
    public MaskSet(String mascara, String delimitadoresTemp) {
        // Containers are kept in mask order, so position lookups and text concatenation follow the
        // visual order of the field.
        containers_ = new Vector();

        // Pega todos os delimitadores que fazem parte da máscara
        if (delimitadoresTemp == null) {
            // When no delimiters are given, every mask character without a definition is treated
            // as a delimiter.
            delimitadoresTemp = MaskSet.getDelimiters(mascara);
        }
        
        createArrayMask(mascara, delimitadoresTemp);
    }

    private void add(MaskContainer m) {
        containers_.addElement(m);
    }

    /**
     * Clean all the data written in the masked field.
     */
    public void clean() {
        int tam = containers_.size();
        for (int i = 0; i < tam; i++) {
            MaskContainer mask = (MaskContainer) containers_.elementAt(i);
            mask.clean();
        }
    }

    /**
     * Soma o espaço livre de cada container.
     * 
     * @return total de espaço livre sem contar com espaços do tamnho máximo não preenchidos.
     */
    public int computeSpace() {
        int total = 0;
        int tam = containers_.size();

        for (int i = 0; i < tam; i++) {
            MaskContainer mask = (MaskContainer) containers_.elementAt(i);
            total += mask.computeSpace();
        }

        return total;
    }

    /**
     * Divide a máscara em containers de Mask[].
     * 
     * @param mascara
     * @param delimitadores
     */
    private void createArrayMask(String mascara, String delimitadores) {
        // usa o singleton
        MaskDefinition def = MaskDefinition.getMaskDefinition();

        // A new container starts whenever a non-delimiter, non-filter character differs from the
        // last such character. For example, "m-mm" with delimiter "-" gives one container, and
        // "99aa" gives two.
        int tam = mascara.length();
        Vector subMask = new Vector();
        Mask mask;
        Mask mAnterior = null;
        int indiceInicial = 0;

        int i;


        for (i = 0; i < tam; i++) {
            char c = mascara.charAt(i);
            mask = def.getMask(c);
            // Cria uma nova mask se o caracter é delimitador ou não tem definição
            if ((delimitadores.indexOf(c) != -1) || (mask == null)) {
                mask = new Mask(c);
                mask.setDelimiter(delimitadores.indexOf(c) != -1);
            }

            // Filtros nunca iniciam um novo container
            if (!(mask instanceof FilterMask)) {
                // Se a mask não é delimitador, e a máscara não é nula e o char é diferente do anterior
                // um novo container é criado (Ex. m-mm)
                if (!mask.isDelimiter()) {
                    // Delimiters and filters never close a container, so they stay attached to the
                    // run before them.
                    if ((mAnterior != null) && (mAnterior.getChar() != mask.getChar())) {
                        Mask[] all = new Mask[subMask.size()];

                        subMask.copyInto(all);

                        // The container covers positions indiceInicial to i - 1, which is the run
                        // just ended.
                        MaskContainer mContainer = new MaskContainer(all, indiceInicial, i - 1);

                        add(mContainer);

                        indiceInicial = i;
                        size_ += mContainer.count();
                        subMask = new Vector();
                    }

                }
            }
            subMask.addElement(mask);

            // Não é delimitador e não é filtro, mantem a marca anterior
            if (!mask.isDelimiter() && !(mask instanceof FilterMask)) {
                // Only definition characters are remembered, so a delimiter between equal
                // characters does not split the run.
                mAnterior = mask;
            }
        }

        // adiciona o último
        Mask[] all = new Mask[subMask.size()];
        subMask.copyInto(all);
        MaskContainer mContainer = new MaskContainer(all, indiceInicial, i - 1);
        add(mContainer);
        size_ += mContainer.count();
    }

    /**
     * Pega o container que esta no índice informado. Ou o último container, para o caso de a posição ser maior que a
     * último índice do último container
     * 
     * @param posicao
     *            a posição para posicionar
     */
    public MaskContainer get(int posicao) {
        int tam = containers_.size();
        for (int i = 0; i < tam; i++) {
            MaskContainer inter = (MaskContainer) containers_.elementAt(i);
            if (inter.estaNoIntervalo(posicao)) {
                return inter;
            }
        }
        // Positions past the end fall into the last container. Vector.lastElement throws if no
        // container exists.
        return (MaskContainer) containers_.lastElement();
    }

    /**
     * Pega o valor digitado ou o valor setado através do setText
     */
    public String getData() {
        String nova = "";
        MaskContainer m;
        int tam = containers_.size();
        for (int i = 0; i < tam; i++) {
            m = (MaskContainer) containers_.elementAt(i);
            nova += m.getData();
        }
        return nova;
    }

    /**
     * Retorna uma string com todos os delimitadores existentes na máscara.
     * 
     * @param mask
     *            the mask to be treated
     * @return delimitadores encontrados na máscara
     */
    private static String getDelimiters(String mask) {
        // Characters are collected from right to left, so the result lists delimiters in reverse
        // order and can repeat them. Only membership is tested later, so both are harmless.
        char[] def = MaskDefinition.getMaskDefinition().getDefinitions();
        String defs = new String(def);

        String delim = "";
        for (int i = mask.length() - 1; i >= 0; i--) {
            char c = mask.charAt(i);

            if (defs.indexOf(c) == -1) {
                delim += c;
            }
        }
        return delim;
    }

    /**
     * Horizontal field justification.
     */
    public int getHorizontalAlignment() {
        // The first container is taken as representative of the whole field.
        MaskContainer inter = (MaskContainer) containers_.elementAt(0);
        return inter.getHorizontalAlignment();
    }

    /**
     * Texto com os filtros
     */
    public String getText() {
        int tam = containers_.size();
        String s = "";
        for (int i = 0; i < tam; i++) {
            MaskContainer inter = (MaskContainer) containers_.elementAt(i);
            s += inter.getText();
        }
        return s;
    }

    /**
     * Check boolean.
     * 
     * @param posicao
     *            a posição para ser testada 
     * @return true se a posição é o início de algum container
     */
    public boolean isLimiteInferior(int posicao) {
        int tam = containers_.size();
        for (int i = 0; i < tam; i++) {
            MaskContainer mask = (MaskContainer) containers_.elementAt(i);
            if (mask.getPosicaoInicio() == posicao) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check boolean.
     * 
     * @param posicao
     * a posição para ser testada
     * @return true se a posição é o fim de algum container
     */
    public boolean isLimiteSuperior(int posicao) {
        int tam = containers_.size();
        for (int i = 0; i < tam; i++) {
            MaskContainer mask = (MaskContainer) containers_.elementAt(i);
            if (mask.getPosicaoFim() == posicao) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the last written position, searching the containers from the last one.
     * 
     * @return ultima posição que foi digitada ou -1
     */
    public int lastPositionWritten() {
        int tam = containers_.size();
        for (int i = tam - 1; i >= 0; i--) {
            MaskContainer mask = (MaskContainer) containers_.elementAt(i);
            int pos = mask.lastPositionWritten();

            // ignores positions 0 and -1
            if (pos != 0 && pos != -1) {
                return (mask.getPosicaoInicio() + pos);
            }
        }
        return -1;
    }

    /**
     * Seta um texto e estrutura os valores já digitados com a máscara.
     * 
     * @param s
     *           texto para ser setado 
     * @throws InvalidObjectException
     */
    public void setData(String s) throws InvalidObjectException {
        String nova = "";
        MaskContainer m;
        int tam = containers_.size();
        int indice = 0;
        // Alignment 0 fills containers left to right from the start of s. Otherwise they are
        // filled right to left from the end of s, so a short value lands in the rightmost
        // containers.
        if (getHorizontalAlignment() == 0) {
            for (int i = 0; i < tam; i++) {
                m = (MaskContainer) containers_.elementAt(i);

                if (indice < s.length()) {
                    // Data excludes delimiters, so the slice width is countSemDelimitador.
                    // Containers past the end of s are left untouched, not cleaned.
                    if (indice + m.countSemDelimitador() < s.length()) {
                        m.setData(s.substring(indice, indice + m.countSemDelimitador()));
                    } else {
                        m.setData(s.substring(indice));
                    }
                }
                indice += m.countSemDelimitador();
            }
        } else {
            indice = s.length();

            for (int i = tam - 1; i >= 0; i--) {
                m = (MaskContainer) containers_.elementAt(i);

                // When s runs out, the leftmost containers are skipped.
                if (indice >= 0) {
                    if (indice - m.countSemDelimitador() >= 0) {
                        m.setData(s.substring(indice - m.countSemDelimitador(), indice));
                    } else {
                        m.setData(s.substring(0, indice));
                    }
                }
                indice -= m.countSemDelimitador();
            }
        }
    }

    /**
     * Define o alinhamento horizontal.
     * 
     * @param align
     *          alinhamento a esquerda ou a direita 
     */
    public void setHorizontalAlignment(int align) {
        // delega a todos os containers
        int tam = containers_.size();
        for (int i = 0; i < tam; i++) {
            MaskContainer inter = (MaskContainer) containers_.elementAt(i);
            inter.setHorizontalAlignment(align);
        }
    }

    /**
     * Identica o alinhamento e então seta o texto.
     * 
     * @param s
     *          texto a ser inserido na máscara
     * @throws InvalidObjectException
     *           quando o objeto é inválido em relação a máscara
     */
    public void setText(String s) throws InvalidObjectException {
        String nova = "";
        MaskContainer m;
        int tam = containers_.size();
        int indice = 0;

        if (getHorizontalAlignment() == 0) {
            for (int i = 0; i < tam; i++) {
                m = (MaskContainer) containers_.elementAt(i);

                if (indice < s.length()) {
                    // Text includes delimiters, so the slice width is the full container count().
                    if (indice + m.count() < s.length()) {
                        m.setText(s.substring(indice, indice + m.count()));
                    } else {
                        m.setText(s.substring(indice));
                    }
                }
                indice += m.count();
            }
        } else {
            indice = s.length();

            for (int i = tam - 1; i >= 0; i--) {
                m = (MaskContainer) containers_.elementAt(i);

                if (indice >= 0) {
                    if (indice - m.count() >= 0) {
                        m.setText(s.substring(indice - m.count(), indice));
                    } else {
                        m.setText(s.substring(0, indice));
                    }
                }
                indice -= m.count();
            }
        }
    }

    /**
     * Pega o tamnho mascarado. (não conta a máscara como tamanho máximo)
     * 
     * @return the mask size, although it is not necessarily the field max size
     */
    public int size() {
        return size_;
    }

    /**
     * Clears the written, non-delimiter positions inside the current selection. It returns true
     * only if a selection existed.
     */
    private boolean textSelected(BBJMask m) {

        if (m.getSelectedText() != null) {
            int inicio = m.getSelectionStart();
            int fim = inicio + m.getSelectedText().length();
            Vector posicoes = new Vector();

            for (int i = inicio; i < fim; i++) {
                MaskContainer mContainer = get(i);
                // Container pos
                int pos = mContainer.converter(i);
                Mask mask = mContainer.getMaskAt(pos);

                // Filtra delimitadores inclusive
                if (!mask.isDelimiter()) {
                    if (mContainer.isWritten(pos)) {
                        posicoes.addElement(new Integer(i));
                    }
                }
            }

            // With alignment 2 the positions are cleared from right to left, in reverse of the
            // other case.
            if (m.getHorizontalAlignment() == 2) {
                for (int i = (posicoes.size() - 1); i >= 0; i--) {
                    int pos = ((Integer) posicoes.elementAt(i)).intValue();
                    MaskContainer mContainer = get(pos);
                    mContainer.cleanMaskedText(mContainer.converter(pos));
                }
            } else {
                for (int i = 0; i < posicoes.size(); i++) {
                    int pos = ((Integer) posicoes.elementAt(i)).intValue();
                    MaskContainer mContainer = get(pos);
                    mContainer.cleanMaskedText(mContainer.converter(pos));
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Verifica se foi inserido algum caracter pelo KeyEvent e chama o tratamento de filtro para o container.
     * 
     * @param caretPos
     *            posição que o caret estava
     * @param evt
     *            KeyEvent gerado pela tecla apertada
     * @return a posição onde o caret deve ser posicionado após a operação			 
     */
    public int tratarKeyPressed(int caretPos, KeyEvent evt) {
        MaskContainer mask = get(caretPos);
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_BACK_SPACE:

                if (caretPos > 0) {
                    // At the start of a container, backspace acts on the previous container.
                    if (isLimiteInferior(caretPos)) {
                        mask = get(caretPos - 1);
                    }
                }

                break;

            case KeyEvent.VK_DELETE:

                // Delete with a selection only clears it, and the caret stays in place.
                if (textSelected((BBJMask) evt.getSource())) {
                    return caretPos;
                }

                break;

            case KeyEvent.VK_END:
            case KeyEvent.VK_HOME:
                break;

            case KeyEvent.VK_LEFT:
                if (caretPos > 0) {
                    if (isLimiteInferior(caretPos)) {
                        // The post-decrement looks up the old position, then moves the caret into
                        // the previous container.
                        mask = get(caretPos--);
                    }
                }
                break;
            case KeyEvent.VK_RIGHT:
                if (caretPos < size()) {
                    if (isLimiteSuperior(caretPos)) {
                        mask = get(caretPos++);
                    }
                }
                break;
            default:

                // Any other key first clears a selection and then is passed on to the container.
                textSelected((BBJMask) evt.getSource());

                break;
        }



        return mask.tratarKeyPressed(caretPos, evt);
    }
}
