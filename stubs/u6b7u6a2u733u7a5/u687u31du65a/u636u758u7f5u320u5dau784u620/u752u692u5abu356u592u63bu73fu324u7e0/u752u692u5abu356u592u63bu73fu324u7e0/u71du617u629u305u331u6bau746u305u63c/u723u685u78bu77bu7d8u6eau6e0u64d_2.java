// Stands in for the refresh listener of SmartRefreshLayout (refresh-layout-kernel), as the weather page imports it.
package u6b7u6a2u733u7a5.u687u31du65a.u636u758u7f5u320u5dau784u620.u752u692u5abu356u592u63bu73fu324u7e0.u752u692u5abu356u592u63bu73fu324u7e0.u71du617u629u305u331u6bau746u305u63c;

import u6b7u6a2u733u7a5.u687u31du65a.u636u758u7f5u320u5dau784u620.u752u692u5abu356u592u63bu73fu324u7e0.u752u692u5abu356u592u63bu73fu324u7e0.u636u758u7f5u320u5dau784u620.u719u685u750u331u684_2;

public interface u723u685u78bu77bu7d8u6eau6e0u64d_2 {
    void ضݘߵ̠ךބؠ(u719u685u750u331u684_2 refreshLayout);
}
