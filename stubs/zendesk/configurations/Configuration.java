// Stand-in for the Zendesk Support SDK (not served by any registry): a screen configuration.
package zendesk.configurations;

public interface Configuration {
}
