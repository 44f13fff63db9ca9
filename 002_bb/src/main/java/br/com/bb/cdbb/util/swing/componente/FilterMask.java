/*
 * Mask slot that accepts a character when it matches any comma-separated rule given at
 * construction. A one-character rule is an exact match. A two-character rule means "at least" when
 * the first is '>' and "at most" otherwise. A three-character rule gives an inclusive range from
 * the first character to the third, so "0-9,A-Z,_" allows digits, capital letters and underscore.
 * Rules of other lengths never match.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.util.StringTokenizer;
import java.util.Vector;

public class FilterMask extends Mask  
{
    private Vector permissoes_;

    public FilterMask(char id, String c) 
    {
        super(id);
        quebrarFiltro(c);
    }

    
    public boolean isPermitted(char c) 
    {
        return parser(c);
    }
    
    private boolean parser(char c)
    {
        int tam = permissoes_.size();
        
        for (int i = 0; i < tam; i++) {
            String s = (String)permissoes_.elementAt(i);
            
            switch (s.length()) {
            case 1:
                if (c == s.charAt(0))
                    return true;
                break;
            case 2:
                char simbolo = s.charAt(0);
                if (simbolo == '>') {
                    if (c >= s.charAt(1))
                        return true;
                }
                else {
                    if (c <= s.charAt(1))
                        return true;
                }
                break;
            case 3:
                if (c >= s.charAt(0) && c <= s.charAt(2))
                    return true;
                break;
            default:
                break;
            }
        }
        return false;
    }
    
    /**
     * Tokens are not trimmed, so a space after a comma becomes part of the rule, and a comma
     * itself can never be a rule.
     */
    private void quebrarFiltro(String s)
    {
        permissoes_ = new Vector();
        StringTokenizer token = new StringTokenizer(s, ",");
        
        while (token.hasMoreElements()) {
            permissoes_.addElement(token.nextElement());
        }
    }
}
