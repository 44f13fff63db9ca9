/*
 * Deserialises objects while looking up their classes through a supplied class loader rather than
 * the stream's default lookup.
 */
package br.com.bb.instalacao;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

public class CachedObjectInputStream extends ObjectInputStream
{
    private ClassLoader loader_;
    
    public CachedObjectInputStream( ClassLoader loader, InputStream is )
    throws IOException, StreamCorruptedException
    {
        super( is );
        loader_ = loader;
    }
    protected Class resolveClass(ObjectStreamClass descricaoClasse)
    throws IOException, ClassNotFoundException
    {
        String nome = descricaoClasse.getName();
        
        // Trata array de classes
        if ( nome.startsWith( "[" ) )
        {
            // Strips array brackets and the L...; wrapper to test the element type:
            // "[[Ljava.lang.String;" stops at ii=2 and gives "java.lang.String", while a primitive
            // array such as "[I" stays unchanged.
            int ii = 1;
            
            while ( nome.charAt( ii ) == '[' )
            {
                ii++;
            }
            
            if ( nome.charAt( ii ) == 'L' )
            {
                nome = nome.substring( ii + 1, nome.length() - 1 );
            }
        }
        
        if ( nome.equals( "java.lang.Object" ) || nome.startsWith( "sun" ) )
        {
            return super.resolveClass( descricaoClasse );
        }
        else
        {
            // Only the element check uses the stripped name; the full descriptor name is passed,
            // and false skips static initialisation.
            return Class.forName( descricaoClasse.getName(), false, loader_ );
        }
    }
}
