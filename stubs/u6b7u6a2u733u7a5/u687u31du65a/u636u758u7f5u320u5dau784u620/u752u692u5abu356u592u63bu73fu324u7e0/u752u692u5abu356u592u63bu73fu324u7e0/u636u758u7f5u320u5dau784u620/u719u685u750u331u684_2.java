// Stands in for the refresh layout type of SmartRefreshLayout (refresh-layout-kernel), as the weather page imports it.
package u6b7u6a2u733u7a5.u687u31du65a.u636u758u7f5u320u5dau784u620.u752u692u5abu356u592u63bu73fu324u7e0.u752u692u5abu356u592u63bu73fu324u7e0.u636u758u7f5u320u5dau784u620;

public interface u719u685u750u331u684_2 {
}
