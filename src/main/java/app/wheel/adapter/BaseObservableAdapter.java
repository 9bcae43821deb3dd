package app.wheel.adapter;

import android.database.DataSetObserver;

import java.util.List;

// 数据适配器基类，持有数据观察者列表
public abstract class BaseObservableAdapter implements WheelAdapter {

    // 列表注册了数据观察接口，可以实现数据更新时的回调
    public List<DataSetObserver> observers;





}//edn BaseObservableAdapter
