/*
 * Holds the college page's single LiveData, collegeList, which starts with no value. The
 * constructor also builds a CollegeService but keeps it only in a local variable.
 */
package college.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.usercenter.college.model.CollegeBean;

import college.service.CollegeService;
import app.util.ServiceFactory;

/**
 * CollegeActivity 页面viewModel
 */
public class CollegeViewModel extends BaseViewModel {
    //列表存储
    public MutableLiveData<CollegeBean> collegeList;

    public CollegeViewModel(Application application) {
        super(application);
        CollegeService collegeService = ServiceFactory.create(CollegeService.class);

        collegeList = new MutableLiveData<>();
    }

}
