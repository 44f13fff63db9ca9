// Stand-in for netscape.security.PrivilegeManager of the old Netscape browser JVM (no registry serves it).
package netscape.security;

/**
 * A standalone JVM has no browser sandbox to lift, so a privilege request grants nothing and
 * refuses nothing. The loader only asks for it when FileLoader.isNetscape() is true.
 */
public class PrivilegeManager
{
    public static void enablePrivilege( String privilegio )
    {
    }
}
