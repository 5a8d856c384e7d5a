/* Stand-in for TabLayoutMediator.TabConfigurationStrategy: sets up the tab made for a page. */
package app.tabs;

public interface TabConfigurer {
    void configureTab(TabEntry tab, int position);
}
