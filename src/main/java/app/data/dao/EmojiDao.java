package app.data.dao;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import java.util.List;

import f.a.Flowable;

public interface EmojiDao {
   Flowable<List<EmojiEntity>> observeAll();

   Flowable<List<EmojiEntity>> observeSearch(String search);

   Flowable<List<EmojiEntity>> observeByGroup(String group);

   List<Long> insertAll(List<EmojiEntity> emojis);

   void updateAllIconSize(int iconSize);

   void updateChecked(long id, boolean checked);

   /**
    * Takes the new linked_pkg first, then the assert_path of the row to change.
    */
   void updateLinkedPkg(String linked_pkg, String assert_path);

   void uncheckAll();
}
