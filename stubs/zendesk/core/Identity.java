// Stand-in for the Zendesk Support SDK (not served by any registry): identity marker.
package zendesk.core;

public interface Identity {
}
