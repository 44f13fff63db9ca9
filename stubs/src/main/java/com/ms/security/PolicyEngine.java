// Stand-in for com.ms.security.PolicyEngine of the old Microsoft browser JVM (no registry serves it).
package com.ms.security;

/**
 * A standalone JVM has no browser sandbox, so asserting a permission has nothing to lift. The
 * loader only calls it when FileLoader.isIE() is true.
 */
public class PolicyEngine
{
    public static void assertPermission( PermissionID permissao )
    {
    }
}
