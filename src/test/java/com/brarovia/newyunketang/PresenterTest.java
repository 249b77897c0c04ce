/*
 * Drives AboutSchoolPresenter against the test server through a view that only records its
 * callbacks, and checks their order. A known school (2149) is shown with code 0 and its agency
 * name, then completed. Id 1 still reaches showAboutSchool, with code 1 and no data. Once the
 * server is stopped, the failed request only triggers aboutSchoolComplete.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.presenter.AboutSchoolContract;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PresenterTest extends AppCase {

    @Test
    public void successShowsThenCompletesAndFailureOnlyCompletes() {
        // Each callback appends one entry, so the final toString checks both how many calls
        // happened and in what order.
        List<String> calls = new ArrayList<>();
        AboutSchoolContract.View view = new AboutSchoolContract.View() {
            @Override
            public void showAboutSchool(AboutSchoolEntity entity) {
                calls.add("show " + entity.getCode() + " " + (entity.getData() == null ? null : entity.getData().getAgency_name()));
            }

            @Override
            public void aboutSchoolComplete() {
                calls.add("complete");
            }
        };
        AboutSchoolPresenter presenter = new AboutSchoolPresenter(view, NetComponentHelper.getNetComponent().getApiService());
        presenter.aboutSchool(2149);
        // Waiting for the count before the next request keeps the three calls from interleaving. A
        // success adds two entries and a failure adds one, which gives totals of 2, 4 and 5.
        await(() -> calls.size() == 2);
        presenter.aboutSchool(1);
        await(() -> calls.size() == 4);
        server.stop();
        presenter.aboutSchool(2149);
        await(() -> calls.size() == 5);
        assertEquals("[show 0 示例学堂, complete, show 1 null, complete, complete]", calls.toString());
    }
}
