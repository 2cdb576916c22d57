/*
 * Maps Android layout resource ids to the binding class for each layout, and maps root-view tags
 * and binding-variable ids back to names. getDataBinder first translates an R.layout id into a
 * dense internal id from 1 to 58 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag and sends the call to one of two switch methods, chosen by blocks of 50 ids, which build the
 * binding once the tag string matches. getLayoutId runs the opposite way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. All tables are static maps filled once in static initializers and only read after
 * that. collectDependencies hands back three more mappers from other packages.
 */
package com.norrorio.yaolian.international;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrorio.yaolian.international.databinding.ActivityActionDetail2BindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityActionDetailBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityActionListBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityBasePersonalInfoBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityBodyDateBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityCompleTrainingBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityCourseActionBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityCourseDetailBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityCourseListBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityEquimentCourseListBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityEquipmentCourseDetailBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityErrorBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityFeedbackBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityFreeTrainingBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityListBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityLoginBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityMainBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityMotionDataBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityPersonalBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityPoster1BindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityPoster3BindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityPosterBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityPowerStationEquipmentSettingBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityPrivacyAgreementBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivitySearchActionDetailBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivitySearchBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivitySearchBleBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivitySportDataBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivitySportDataDetailBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityTestBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityTrainVideoBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityTrainedBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityTrainedNewBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityTrainingBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityTrainingSetBindingImpl;
import com.norrorio.yaolian.international.databinding.ActivityWelcomeBindingImpl;
import com.norrorio.yaolian.international.databinding.DialogShareBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentActionLibraryBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentBirthdayBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentBleCloseBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentBleFailBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentBleSearchingBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentBleSucceedBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentBodyHeightAndWeightBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentClassesBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentHomeBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentIntroductionBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentListBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentMineBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentSexBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentTrainingFirstBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentTrainingSecondBindingImpl;
import com.norrorio.yaolian.international.databinding.FragmentWebBindingImpl;
import com.norrorio.yaolian.international.databinding.IncludeListBindingImpl;
import com.norrorio.yaolian.international.databinding.IncludeRecyclerviewBindingImpl;
import com.norrorio.yaolian.international.databinding.IncludeTitleBindingImpl;
import com.norrorio.yaolian.international.databinding.IncludeToolbarBindingImpl;
import com.norrorio.yaolian.international.databinding.ItemMineSportDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the binding runtime calls these
 * overrides with raw layout ids and views. The class holds no instance fields, so every instance
 * behaves the same. The switch methods, the constants and both lookup tables must list the same 58
 * layouts, or lookups will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 58 with no gaps, in alphabetical order of layout name. Zero is
   * never used as an id because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYACTIONDETAIL = 1;

  /**
   * The "_2" suffix in the layout name becomes a bare 2 in the constant name, so this id is 2 and
   * sits right after activity_action_detail.
   */
  private static final int LAYOUT_ACTIVITYACTIONDETAIL2 = 2;

  private static final int LAYOUT_ACTIVITYACTIONLIST = 3;

  private static final int LAYOUT_ACTIVITYBASEPERSONALINFO = 4;

  private static final int LAYOUT_ACTIVITYBODYDATE = 5;

  private static final int LAYOUT_ACTIVITYCOMPLETRAINING = 6;

  private static final int LAYOUT_ACTIVITYCOURSEACTION = 7;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 9;

  private static final int LAYOUT_ACTIVITYEQUIMENTCOURSELIST = 10;

  private static final int LAYOUT_ACTIVITYEQUIPMENTCOURSEDETAIL = 11;

  private static final int LAYOUT_ACTIVITYERROR = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFREETRAINING = 14;

  private static final int LAYOUT_ACTIVITYLIST = 15;

  /**
   * Each constant only has to be unique and fall in the right block of 50. The exact number picks
   * which switch method handles it.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMOTIONDATA = 18;

  private static final int LAYOUT_ACTIVITYPERSONAL = 19;

  /**
   * activity_poster gets 20, before activity_poster_1 (21) and activity_poster_3 (22). Ordering is
   * by full layout name, and the shorter name sorts first.
   */
  private static final int LAYOUT_ACTIVITYPOSTER = 20;

  private static final int LAYOUT_ACTIVITYPOSTER1 = 21;

  private static final int LAYOUT_ACTIVITYPOSTER3 = 22;

  private static final int LAYOUT_ACTIVITYPOWERSTATIONEQUIPMENTSETTING = 23;

  private static final int LAYOUT_ACTIVITYPRIVACYAGREEMENT = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSEARCHACTIONDETAIL = 26;

  private static final int LAYOUT_ACTIVITYSEARCHBLE = 27;

  private static final int LAYOUT_ACTIVITYSPORTDATA = 28;

  private static final int LAYOUT_ACTIVITYSPORTDATADETAIL = 29;

  private static final int LAYOUT_ACTIVITYTEST = 30;

  private static final int LAYOUT_ACTIVITYTRAINVIDEO = 31;

  private static final int LAYOUT_ACTIVITYTRAINED = 32;

  private static final int LAYOUT_ACTIVITYTRAINEDNEW = 33;

  private static final int LAYOUT_ACTIVITYTRAINING = 34;

  private static final int LAYOUT_ACTIVITYTRAININGSET = 35;

  private static final int LAYOUT_ACTIVITYWELCOME = 36;

  /**
   * Ids keep counting upward across the activity, dialog, fragment, include and item prefixes. One
   * flat sequence drives the block split in getDataBinder.
   */
  private static final int LAYOUT_DIALOGSHARE = 37;

  private static final int LAYOUT_FRAGMENTACTIONLIBRARY = 38;

  private static final int LAYOUT_FRAGMENTBIRTHDAY = 39;

  private static final int LAYOUT_FRAGMENTBLECLOSE = 40;

  private static final int LAYOUT_FRAGMENTBLEFAIL = 41;

  private static final int LAYOUT_FRAGMENTBLESEARCHING = 42;

  private static final int LAYOUT_FRAGMENTBLESUCCEED = 43;

  private static final int LAYOUT_FRAGMENTBODYHEIGHTANDWEIGHT = 44;

  private static final int LAYOUT_FRAGMENTCLASSES = 45;

  private static final int LAYOUT_FRAGMENTHOME = 46;

  private static final int LAYOUT_FRAGMENTINTRODUCTION = 47;

  private static final int LAYOUT_FRAGMENTLIST = 48;

  private static final int LAYOUT_FRAGMENTMINE = 49;

  /**
   * With 50, this is the last id handled by internalGetViewDataBinding0. (50 - 1) / 50 is 0, so it
   * stays in the first block.
   */
  private static final int LAYOUT_FRAGMENTSEX = 50;

  /**
   * 51 is the first id in the second block. (51 - 1) / 50 is 1, so getDataBinder sends it to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTTRAININGFIRST = 51;

  private static final int LAYOUT_FRAGMENTTRAININGSECOND = 52;

  private static final int LAYOUT_FRAGMENTWEB = 53;

  private static final int LAYOUT_INCLUDELIST = 54;

  /**
   * include_recyclerview is the only layout that the View[] overload of getDataBinder also
   * handles. The single-view path wraps its view in a one-element array for the same constructor.
   */
  private static final int LAYOUT_INCLUDERECYCLERVIEW = 55;

  private static final int LAYOUT_INCLUDETITLE = 56;

  private static final int LAYOUT_INCLUDETOOLBAR = 57;

  /**
   * 58 is the highest internal id and equals the number of layouts. It matches the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMMINESPORTDATA = 58;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity of 58 fits
   * every entry without growing. Any layout id not put here reads back as 0, and both
   * getDataBinder overloads then return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // The static block runs once when the class is initialized, before any getDataBinder call can
    // read the table. Each put links one resource id to its constant, so removing a line here
    // makes that layout return null from getDataBinder even though its switch case stays in place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_action_detail, LAYOUT_ACTIVITYACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_action_detail_2, LAYOUT_ACTIVITYACTIONDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_action_list, LAYOUT_ACTIVITYACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_base_personal_info, LAYOUT_ACTIVITYBASEPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_body_date, LAYOUT_ACTIVITYBODYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_comple_training, LAYOUT_ACTIVITYCOMPLETRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_course_action, LAYOUT_ACTIVITYCOURSEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_equiment_course_list, LAYOUT_ACTIVITYEQUIMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_equipment_course_detail, LAYOUT_ACTIVITYEQUIPMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_free_training, LAYOUT_ACTIVITYFREETRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_motion_data, LAYOUT_ACTIVITYMOTIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_poster, LAYOUT_ACTIVITYPOSTER);
    // activity_poster_1 maps to 21, the id whose case expects the tag
    // "layout/activity_poster_1_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_poster_1, LAYOUT_ACTIVITYPOSTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_poster_3, LAYOUT_ACTIVITYPOSTER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_power_station_equipment_setting, LAYOUT_ACTIVITYPOWERSTATIONEQUIPMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_privacy_agreement, LAYOUT_ACTIVITYPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_search_action_detail, LAYOUT_ACTIVITYSEARCHACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_search_ble, LAYOUT_ACTIVITYSEARCHBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_sport_data, LAYOUT_ACTIVITYSPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_sport_data_detail, LAYOUT_ACTIVITYSPORTDATADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_train_video, LAYOUT_ACTIVITYTRAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_trained, LAYOUT_ACTIVITYTRAINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_trained_new, LAYOUT_ACTIVITYTRAINEDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_training, LAYOUT_ACTIVITYTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_training_set, LAYOUT_ACTIVITYTRAININGSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // dialog_share uses the same table as activities and fragments. The mapper draws no line
    // between the kinds of layout, only between internal ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_action_library, LAYOUT_FRAGMENTACTIONLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_birthday, LAYOUT_FRAGMENTBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_ble_close, LAYOUT_FRAGMENTBLECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_ble_fail, LAYOUT_FRAGMENTBLEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_ble_searching, LAYOUT_FRAGMENTBLESEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_ble_succeed, LAYOUT_FRAGMENTBLESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_body_height_and_weight, LAYOUT_FRAGMENTBODYHEIGHTANDWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_classes, LAYOUT_FRAGMENTCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_introduction, LAYOUT_FRAGMENTINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_sex, LAYOUT_FRAGMENTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_training_first, LAYOUT_FRAGMENTTRAININGFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_training_second, LAYOUT_FRAGMENTTRAININGSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.include_list, LAYOUT_INCLUDELIST);
    // include_recyclerview's internal id is 55. getDataBinder's block math sends it to
    // internalGetViewDataBinding1, and the View[] overload matches it directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    // This is the last entry, so the table holds exactly 58 keys, one per constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrorio.yaolian.international.R.layout.item_mine_sport_data, LAYOUT_ITEMMINESPORTDATA);
  }

  /**
   * Builds the binding for internal ids 1 through 50. getDataBinder only calls this when
   * (internalId - 1) / 50 is 0. The tag has already been checked for null, so a null tag never
   * reaches the equals checks below.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case does the same thing: compare the tag with the one expected string for that layout,
    // then either build its binding or throw. No case falls through to another.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIONDETAIL: {
        // The literal is the receiver of equals, so a tag that is not a String, or a String with
        // another suffix, simply fails the test and goes to the throw below. It does not cause a
        // ClassCastException. For example, a root tagged "layout/activity_action_detail_0" builds
        // ActivityActionDetailBindingImpl.
        if ("layout/activity_action_detail_0".equals(tag)) {
          // The constructor receives the component and the root view as passed in. Finding child
          // views and setting up bindings is left to the binding class.
          return new ActivityActionDetailBindingImpl(component, view);
        }
        // A mismatched tag means the view does not come from the layout the caller named. The
        // message includes the received tag, which could be any object's toString, so the caller
        // can see which layout the view was actually inflated from.
        throw new IllegalArgumentException("The tag for activity_action_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONDETAIL2: {
        // The expected tag keeps the layout's own "_2" and then adds the usual "_0", giving
        // "layout/activity_action_detail_2_0".
        if ("layout/activity_action_detail_2_0".equals(tag)) {
          return new ActivityActionDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_detail_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONLIST: {
        if ("layout/activity_action_list_0".equals(tag)) {
          return new ActivityActionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEPERSONALINFO: {
        if ("layout/activity_base_personal_info_0".equals(tag)) {
          return new ActivityBasePersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBODYDATE: {
        if ("layout/activity_body_date_0".equals(tag)) {
          return new ActivityBodyDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_body_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETRAINING: {
        if ("layout/activity_comple_training_0".equals(tag)) {
          return new ActivityCompleTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comple_training is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEACTION: {
        if ("layout/activity_course_action_0".equals(tag)) {
          return new ActivityCourseActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSELIST: {
        if ("layout/activity_course_list_0".equals(tag)) {
          return new ActivityCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUIMENTCOURSELIST: {
        if ("layout/activity_equiment_course_list_0".equals(tag)) {
          return new ActivityEquimentCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_equiment_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUIPMENTCOURSEDETAIL: {
        if ("layout/activity_equipment_course_detail_0".equals(tag)) {
          return new ActivityEquipmentCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_equipment_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERROR: {
        if ("layout/activity_error_0".equals(tag)) {
          return new ActivityErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREETRAINING: {
        if ("layout/activity_free_training_0".equals(tag)) {
          return new ActivityFreeTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_training is invalid. Received: " + tag);
      }
      // activity_list and fragment_list are separate layouts with separate ids (15 and 48),
      // separate tags and separate binding classes, even though their names end alike.
      case  LAYOUT_ACTIVITYLIST: {
        if ("layout/activity_list_0".equals(tag)) {
          return new ActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOTIONDATA: {
        if ("layout/activity_motion_data_0".equals(tag)) {
          return new ActivityMotionDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new ActivityPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTER: {
        if ("layout/activity_poster_0".equals(tag)) {
          return new ActivityPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTER1: {
        // Tag and binding class both follow the layout name: poster_1 checks
        // "layout/activity_poster_1_0" and builds ActivityPoster1BindingImpl.
        if ("layout/activity_poster_1_0".equals(tag)) {
          return new ActivityPoster1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poster_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTER3: {
        if ("layout/activity_poster_3_0".equals(tag)) {
          return new ActivityPoster3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poster_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERSTATIONEQUIPMENTSETTING: {
        if ("layout/activity_power_station_equipment_setting_0".equals(tag)) {
          return new ActivityPowerStationEquipmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_station_equipment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYAGREEMENT: {
        if ("layout/activity_privacy_agreement_0".equals(tag)) {
          return new ActivityPrivacyAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHACTIONDETAIL: {
        if ("layout/activity_search_action_detail_0".equals(tag)) {
          return new ActivitySearchActionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_action_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHBLE: {
        if ("layout/activity_search_ble_0".equals(tag)) {
          return new ActivitySearchBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTDATA: {
        if ("layout/activity_sport_data_0".equals(tag)) {
          return new ActivitySportDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTDATADETAIL: {
        if ("layout/activity_sport_data_detail_0".equals(tag)) {
          return new ActivitySportDataDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_data_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINVIDEO: {
        if ("layout/activity_train_video_0".equals(tag)) {
          return new ActivityTrainVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINED: {
        if ("layout/activity_trained_0".equals(tag)) {
          return new ActivityTrainedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trained is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINEDNEW: {
        if ("layout/activity_trained_new_0".equals(tag)) {
          return new ActivityTrainedNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trained_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAINING: {
        if ("layout/activity_training_0".equals(tag)) {
          return new ActivityTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_training is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRAININGSET: {
        if ("layout/activity_training_set_0".equals(tag)) {
          return new ActivityTrainingSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_training_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Internal id 37. It is handled here because (37 - 1) / 50 is 0.
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIONLIBRARY: {
        if ("layout/fragment_action_library_0".equals(tag)) {
          return new FragmentActionLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIRTHDAY: {
        if ("layout/fragment_birthday_0".equals(tag)) {
          return new FragmentBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLECLOSE: {
        if ("layout/fragment_ble_close_0".equals(tag)) {
          return new FragmentBleCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_close is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLEFAIL: {
        if ("layout/fragment_ble_fail_0".equals(tag)) {
          return new FragmentBleFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLESEARCHING: {
        if ("layout/fragment_ble_searching_0".equals(tag)) {
          return new FragmentBleSearchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_searching is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLESUCCEED: {
        if ("layout/fragment_ble_succeed_0".equals(tag)) {
          return new FragmentBleSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBODYHEIGHTANDWEIGHT: {
        if ("layout/fragment_body_height_and_weight_0".equals(tag)) {
          return new FragmentBodyHeightAndWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_body_height_and_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSES: {
        if ("layout/fragment_classes_0".equals(tag)) {
          return new FragmentClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRODUCTION: {
        if ("layout/fragment_introduction_0".equals(tag)) {
          return new FragmentIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. Anything above it is handled only by
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTSEX: {
        if ("layout/fragment_sex_0".equals(tag)) {
          return new FragmentSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sex is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. getDataBinder's block math only sends
    // ids 1 through 50 here, all of which have a case, so the null is a fallback.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, but for internal ids 51 through 58, the ones for
   * which (internalId - 1) / 50 equals 1. Adding a layout with id 59 or more would need a new case
   * in this method, since the block math keeps ids up to 100 in block 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the lowest id this method handles.
      case  LAYOUT_FRAGMENTTRAININGFIRST: {
        if ("layout/fragment_training_first_0".equals(tag)) {
          return new FragmentTrainingFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAININGSECOND: {
        if ("layout/fragment_training_second_0".equals(tag)) {
          return new FragmentTrainingSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELIST: {
        if ("layout/include_list_0".equals(tag)) {
          return new IncludeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDERECYCLERVIEW: {
        if ("layout/include_recyclerview_0".equals(tag)) {
          // IncludeRecyclerviewBindingImpl's constructor takes a View array, so the single root
          // view is wrapped in a one-element array. The View[] overload of getDataBinder passes
          // its whole array to the same constructor.
          return new IncludeRecyclerviewBindingImpl(component, new android.view.View[]{view});
        }
        // The throw is kept separate from the View[] overload's throw, but the message is the
        // same, so both entry points fail the same way on a wrong tag.
        throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLE: {
        if ("layout/include_title_0".equals(tag)) {
          return new IncludeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      // Id 58 is the highest id and the last case.
      case  LAYOUT_ITEMMINESPORTDATA: {
        if ("layout/item_mine_sport_data_0".equals(tag)) {
          return new ItemMineSportDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_sport_data is invalid. Received: " + tag);
      }
    }
    // Fallback for an internal id outside 51 through 58. getDataBinder never sends such an id here
    // as long as the constants stay at 58 or below.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table gives 0. This is the same value as a missing
    // SparseIntArray key, which is why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are handled here. Zero means unknown, and no negative value is ever
    // stored.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down as an Object. The switch methods compare it against
      // string literals, not against a cast value.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown only for known layouts. A view without a tag cannot be checked against the
        // expected layout, so a known layout id with an untagged view is an error here rather than
        // a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one lookup method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50: for id 1, (1 - 1) / 50 is 0, and for id 50, 49 / 50
        // is 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100, of which only 51 to 58 exist: for id 51, 50 / 50 is 1, and
        // for id 58, 57 / 50 is 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The switch has no default
    // branch, but ids 1 to 58 always land in block 0 or 1, so a known id never reaches this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null right away, before views[0] is read, so an empty array
    // cannot cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: unknown layout ids read as 0 and skip straight
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. The tags of any later views in the array
      // are not looked at here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag is an error only once the layout is known.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, with no block math, since a single case needs no
      // split across methods.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The whole views array goes to the binding, unlike the single-view path, which wraps
            // one view.
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          // Thrown when the first view's tag is not "layout/include_recyclerview_0", even if later
          // views would have matched.
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and for known layouts other than include_recyclerview.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returns the same 0 that an unknown tag gets, so callers see one "not found" value for
      // both.
      return 0;
    }
    // Exact string match only. For example, "layout/fragment_web_0" yields R.layout.fragment_web,
    // while "layout/fragment_web" without the "_0" yields nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing null into int would throw
    // NullPointerException. The ternary turns that case into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first. The other two follow, and callers see this
    // order as listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable id-to-name table. Because it is a nested class, its static
   * block runs only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Five slots match the five puts below. The keys are small ints starting at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all". The other ids, 1 to 4, map to the names of the binding variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "isShowData");
      sKeys.put(3, "titleName");
      sKeys.put(4, "viewmodel");
    }
  }

  /**
   * Holder for the tag-string-to-layout-id table used by getLayoutId. Like InnerBrLookup, it is
   * filled on first use, so getDataBinder never pays for building it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 58, one slot per layout. With HashMap's default load factor this still
     * resizes once while it fills.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Keys must be the exact strings the switch methods compare against. If a literal changes in
      // only one place, getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_action_detail_0", com.norrorio.yaolian.international.R.layout.activity_action_detail);
      sKeys.put("layout/activity_action_detail_2_0", com.norrorio.yaolian.international.R.layout.activity_action_detail_2);
      sKeys.put("layout/activity_action_list_0", com.norrorio.yaolian.international.R.layout.activity_action_list);
      sKeys.put("layout/activity_base_personal_info_0", com.norrorio.yaolian.international.R.layout.activity_base_personal_info);
      sKeys.put("layout/activity_body_date_0", com.norrorio.yaolian.international.R.layout.activity_body_date);
      sKeys.put("layout/activity_comple_training_0", com.norrorio.yaolian.international.R.layout.activity_comple_training);
      sKeys.put("layout/activity_course_action_0", com.norrorio.yaolian.international.R.layout.activity_course_action);
      sKeys.put("layout/activity_course_detail_0", com.norrorio.yaolian.international.R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_list_0", com.norrorio.yaolian.international.R.layout.activity_course_list);
      sKeys.put("layout/activity_equiment_course_list_0", com.norrorio.yaolian.international.R.layout.activity_equiment_course_list);
      sKeys.put("layout/activity_equipment_course_detail_0", com.norrorio.yaolian.international.R.layout.activity_equipment_course_detail);
      sKeys.put("layout/activity_error_0", com.norrorio.yaolian.international.R.layout.activity_error);
      sKeys.put("layout/activity_feedback_0", com.norrorio.yaolian.international.R.layout.activity_feedback);
      sKeys.put("layout/activity_free_training_0", com.norrorio.yaolian.international.R.layout.activity_free_training);
      sKeys.put("layout/activity_list_0", com.norrorio.yaolian.international.R.layout.activity_list);
      sKeys.put("layout/activity_login_0", com.norrorio.yaolian.international.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.norrorio.yaolian.international.R.layout.activity_main);
      sKeys.put("layout/activity_motion_data_0", com.norrorio.yaolian.international.R.layout.activity_motion_data);
      sKeys.put("layout/activity_personal_0", com.norrorio.yaolian.international.R.layout.activity_personal);
      sKeys.put("layout/activity_poster_0", com.norrorio.yaolian.international.R.layout.activity_poster);
      // Shows the tag format: "layout/" plus the full layout name, then "_0", even when the name
      // already ends in a digit, giving "layout/activity_poster_1_0".
      sKeys.put("layout/activity_poster_1_0", com.norrorio.yaolian.international.R.layout.activity_poster_1);
      sKeys.put("layout/activity_poster_3_0", com.norrorio.yaolian.international.R.layout.activity_poster_3);
      sKeys.put("layout/activity_power_station_equipment_setting_0", com.norrorio.yaolian.international.R.layout.activity_power_station_equipment_setting);
      sKeys.put("layout/activity_privacy_agreement_0", com.norrorio.yaolian.international.R.layout.activity_privacy_agreement);
      sKeys.put("layout/activity_search_0", com.norrorio.yaolian.international.R.layout.activity_search);
      sKeys.put("layout/activity_search_action_detail_0", com.norrorio.yaolian.international.R.layout.activity_search_action_detail);
      sKeys.put("layout/activity_search_ble_0", com.norrorio.yaolian.international.R.layout.activity_search_ble);
      sKeys.put("layout/activity_sport_data_0", com.norrorio.yaolian.international.R.layout.activity_sport_data);
      sKeys.put("layout/activity_sport_data_detail_0", com.norrorio.yaolian.international.R.layout.activity_sport_data_detail);
      sKeys.put("layout/activity_test_0", com.norrorio.yaolian.international.R.layout.activity_test);
      sKeys.put("layout/activity_train_video_0", com.norrorio.yaolian.international.R.layout.activity_train_video);
      sKeys.put("layout/activity_trained_0", com.norrorio.yaolian.international.R.layout.activity_trained);
      sKeys.put("layout/activity_trained_new_0", com.norrorio.yaolian.international.R.layout.activity_trained_new);
      sKeys.put("layout/activity_training_0", com.norrorio.yaolian.international.R.layout.activity_training);
      sKeys.put("layout/activity_training_set_0", com.norrorio.yaolian.international.R.layout.activity_training_set);
      sKeys.put("layout/activity_welcome_0", com.norrorio.yaolian.international.R.layout.activity_welcome);
      sKeys.put("layout/dialog_share_0", com.norrorio.yaolian.international.R.layout.dialog_share);
      sKeys.put("layout/fragment_action_library_0", com.norrorio.yaolian.international.R.layout.fragment_action_library);
      sKeys.put("layout/fragment_birthday_0", com.norrorio.yaolian.international.R.layout.fragment_birthday);
      sKeys.put("layout/fragment_ble_close_0", com.norrorio.yaolian.international.R.layout.fragment_ble_close);
      sKeys.put("layout/fragment_ble_fail_0", com.norrorio.yaolian.international.R.layout.fragment_ble_fail);
      sKeys.put("layout/fragment_ble_searching_0", com.norrorio.yaolian.international.R.layout.fragment_ble_searching);
      sKeys.put("layout/fragment_ble_succeed_0", com.norrorio.yaolian.international.R.layout.fragment_ble_succeed);
      sKeys.put("layout/fragment_body_height_and_weight_0", com.norrorio.yaolian.international.R.layout.fragment_body_height_and_weight);
      sKeys.put("layout/fragment_classes_0", com.norrorio.yaolian.international.R.layout.fragment_classes);
      sKeys.put("layout/fragment_home_0", com.norrorio.yaolian.international.R.layout.fragment_home);
      sKeys.put("layout/fragment_introduction_0", com.norrorio.yaolian.international.R.layout.fragment_introduction);
      sKeys.put("layout/fragment_list_0", com.norrorio.yaolian.international.R.layout.fragment_list);
      sKeys.put("layout/fragment_mine_0", com.norrorio.yaolian.international.R.layout.fragment_mine);
      sKeys.put("layout/fragment_sex_0", com.norrorio.yaolian.international.R.layout.fragment_sex);
      sKeys.put("layout/fragment_training_first_0", com.norrorio.yaolian.international.R.layout.fragment_training_first);
      sKeys.put("layout/fragment_training_second_0", com.norrorio.yaolian.international.R.layout.fragment_training_second);
      sKeys.put("layout/fragment_web_0", com.norrorio.yaolian.international.R.layout.fragment_web);
      sKeys.put("layout/include_list_0", com.norrorio.yaolian.international.R.layout.include_list);
      // Lets a tag found on any include_recyclerview root be turned back into its layout id. That
      // id is then accepted by both getDataBinder overloads.
      sKeys.put("layout/include_recyclerview_0", com.norrorio.yaolian.international.R.layout.include_recyclerview);
      sKeys.put("layout/include_title_0", com.norrorio.yaolian.international.R.layout.include_title);
      sKeys.put("layout/include_toolbar_0", com.norrorio.yaolian.international.R.layout.include_toolbar);
      // Last of the 58 entries, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and internal id
      // 58.
      sKeys.put("layout/item_mine_sport_data_0", com.norrorio.yaolian.international.R.layout.item_mine_sport_data);
    }
  }
}
