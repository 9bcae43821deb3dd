package app.wheel.adapter;

// 滚轮数据适配器接口
public interface WheelAdapter {


}//end WheelAdapter_
