/*
 * Holds one shared parser, created lazily as ParserXMLToEstrutura on first getParser unless
 * setParser supplied another.
 */
package br.com.bb.plugins.utilitarios;

public abstract class ParserToEstrutura
{
  // Propriedades
  private static ParserToEstrutura parser_; 

  public static ParserToEstrutura getParser()
  {
    if ( parser_ == null )
    {
      parser_ = new ParserXMLToEstrutura();
    }

    return parser_;
  }

  public static void setParser( ParserToEstrutura p )
  {
    parser_ = p;
  }

}
