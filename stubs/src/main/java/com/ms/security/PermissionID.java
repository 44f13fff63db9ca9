// Stand-in for com.ms.security.PermissionID of the old Microsoft browser JVM (no registry serves it).
package com.ms.security;

/** Names a permission asked of PolicyEngine; the loader uses FILEIO and EXEC. */
public class PermissionID
{
    public static final PermissionID FILEIO = new PermissionID( "FILEIO" );
    public static final PermissionID EXEC = new PermissionID( "EXEC" );

    private final String nome_;

    private PermissionID( String nome )
    {
        nome_ = nome;
    }

    public String toString()
    {
        return nome_;
    }
}
