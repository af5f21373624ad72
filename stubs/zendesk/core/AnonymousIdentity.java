// Stand-in for the Zendesk Support SDK (not served by any registry): anonymous end-user identity.
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
