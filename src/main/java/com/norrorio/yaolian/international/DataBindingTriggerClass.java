package com.norrorio.yaolian.international;

/**
 * @Description: DataBinding 生成的BR文件只根据DataBinding的实体类生成
 */
public class  DataBindingTriggerClass {
}
