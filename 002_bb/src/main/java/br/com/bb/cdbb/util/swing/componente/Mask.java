/*
 * Single mask slot holding one character and a delimiter flag. By default a character is permitted
 * only when it equals the slot's character, and FilterMask overrides that test with its rules.
 */
package br.com.bb.cdbb.util.swing.componente;

public class Mask 
{

    private char mask_;
    private boolean isDelimiter_;
    
    public Mask()
    {
    }
    
    public Mask(char c)
    {
        mask_ = c;
    }

    public char getChar()
    {
        return mask_;
    }
    

    public boolean  isDelimiter() 
    { 
        return isDelimiter_; 
    }
    
    public boolean isPermitted(char c)
    {
        if(mask_ == c)
            return true;
        
        return false;
    }

    public void setDelimiter(boolean b)
    {
        isDelimiter_ = b;
    }
}
