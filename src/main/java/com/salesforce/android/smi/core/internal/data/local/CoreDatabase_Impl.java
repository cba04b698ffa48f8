/*
 * Wires the core data store into Room and SQLite. It builds the open helper with a schema
 * callback, registers every table and two views with the invalidation tracker, empties all tables
 * in one transaction, declares its converter and migration needs, and hands out DAOs. Each DAO
 * accessor builds its DAO once, passing this database, and caches it in a volatile field that all
 * threads share. The table names in createInvalidationTracker and the DELETE statements in
 * clearAllTables list the same tables in the same order, so a schema change has to touch both.
 * clearAllTables must be called off the main thread.
 */
package com.salesforce.android.smi.core.internal.data.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AttachmentDao;
import unnamed.CarouselDao;
import unnamed.ChoiceListCrossRefDao;
import unnamed.ChoiceListValueDao;
import unnamed.ConversationDao;
import unnamed.ConversationDao_Impl;
import unnamed.ConversationEntryDao;
import unnamed.ConversationEntryDao_Impl;
import unnamed.ConversationEntryParticipantCrossRefDao;
import unnamed.ConversationEntryParticipantCrossRefDao_Impl;
import unnamed.ConversationParticipantCrossRefDao;
import androidx.room.DatabaseConfiguration;
import unnamed.DatePickerInputDao;
import unnamed.DeploymentDao;
import unnamed.DeploymentDao_Impl;
import unnamed.EntriesDao;
import unnamed.EntriesParticipantCrossRefDao;
import unnamed.FormErrorDao;
import unnamed.FormInputsDao;
import unnamed.FormInputsDao_Impl;
import unnamed.FormOptionItemCrossRefDao;
import unnamed.FormOptionItemCrossRefDao_Impl;
import unnamed.FormOptionItemSelectionCrossRefDao;
import unnamed.FormResponseDao;
import unnamed.GeneratedMigration;
import unnamed.InputValueDao;
import unnamed.ItemWithInteractionsCrossRefDao;
import unnamed.ItemWithInteractionsCrossRefDao_Impl;
import unnamed.ItemWithInteractionsDao;
import unnamed.MessageDao;
import unnamed.NotificationTokenDao;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.OptionItemCrossRefDao;
import unnamed.OptionItemDao;
import unnamed.OptionItemDao_Impl;
import unnamed.ParticipantDao;
import unnamed.ParticipantMenuDao;
import unnamed.PreChatFieldDao;
import unnamed.RecordResultDao;
import unnamed.RichLinkDao;
import unnamed.RoutingResultDao;
import unnamed.RoutingWorkResultDao;
import unnamed.SchemaDelegate;
import unnamed.SelectInputDao;
import unnamed.SelectInputDao_Impl;
import unnamed.SingleInputSectionDao;
import unnamed.SingleInputSectionDao_Impl;
import unnamed.SpecMigration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.StandaloneDao;
import androidx.room.InvalidationTracker;
import unnamed.TextInputDao;
import unnamed.TextInputDao_Impl;
import unnamed.UnknownEntryDao;
import unnamed.WebViewDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // Each DAO field starts null and is set once by its accessor below. Because it is volatile, that
  // accessor's unlocked first read only sees a fully built DAO. Code that reads a field directly
  // instead of calling the accessor can still see null before the first call.
  public volatile FormErrorDao _formErrorDao;

  public volatile RoutingResultDao _routingResultDao;

  public volatile RoutingWorkResultDao _routingWorkResultDao;

  public volatile AttachmentDao _attachmentDao;

  public volatile RichLinkDao _richLinkDao;

  public volatile ParticipantMenuDao _participantMenuDao;

  public volatile CarouselDao _carouselDao;

  public volatile NotificationTokenDao _notificationTokenDao;

  public volatile WebViewDao _webViewDao;

  public volatile UnknownEntryDao _unknownEntryDao;

  public volatile FormOptionItemSelectionCrossRefDao _formOptionItemSelectionCrossRefDao;

  // Several fields, this one included, are typed with the concrete _Impl class while their
  // accessors declare the plain DAO type as the return type. Callers of the accessors only ever
  // see the plain type.
  public volatile SingleInputSectionDao_Impl _singleInputSectionDao;

  public volatile SelectInputDao_Impl _selectInputDao;

  public volatile DeploymentDao_Impl _deploymentDao;

  public volatile TextInputDao_Impl _textInputDao;

  public volatile ItemWithInteractionsCrossRefDao_Impl _itemWithInteractionsCrossRefDao;

  public volatile FormInputsDao_Impl _formInputsDao;

  public volatile ItemWithInteractionsDao _itemWithInteractionsDao;

  public volatile FormOptionItemCrossRefDao_Impl _formOptionItemCrossRefDao;

  public volatile DatePickerInputDao _datePickerInputDao;

  public volatile ConversationParticipantCrossRefDao _conversationParticipantCrossRefDao;

  public volatile EntriesParticipantCrossRefDao _entriesParticipantCrossRefDao;

  public volatile ParticipantDao _participantDao;

  public volatile FormResponseDao _formResponseDao;

  public volatile InputValueDao _inputValueDao;

  public volatile ChoiceListCrossRefDao _choiceListCrossRefDao;

  public volatile MessageDao _messageDao;

  public volatile EntriesDao _entriesDao;

  public volatile OptionItemCrossRefDao _optionItemCrossRefDao;

  public volatile PreChatFieldDao _preChatFieldDao;

  public volatile ConversationDao_Impl _conversationDao;

  public volatile RecordResultDao _recordResultDao;

  public volatile ChoiceListValueDao _choiceListValueDao;

  public volatile ConversationEntryDao_Impl _conversationEntryDao;

  public volatile ConversationEntryParticipantCrossRefDao_Impl _conversationEntryParticipantCrossRefDao;

  public volatile OptionItemDao_Impl _optionItemDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The callback reaches this database through a SchemaDelegate. The helper itself is built by
    // config.sqliteOpenHelperFactory, so the factory in config decides which helper is returned.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(this), "0a6572ff312b41aacfa494f216a78be4", "368ffb0d5b99dd00ebb8148ea76d52d6");
    // config.name is passed through as is. SupportSQLiteOpenHelper treats a null name as an
    // in-memory database, which is gone once it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is returned unopened. The file is created or upgraded later, when a database is
    // first requested from it and the RoomOpenHelper callback runs.
    return _helper;
  }

  // Observers register by table or view name. A write to any listed table marks that table
  // changed, and the view map turns a change in an underlying table into a change of every view
  // built on it.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No table is mapped to another name for tracking, so each listed table is observed under its
    // own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Keys are the view names in lowercase, and each value holds the tables that view reads. For
    // example, a write to DatabaseMessage notifies observers of databasechoicesresponse, and a
    // write to DatabaseConversationEntry notifies both views because it sits in both sets.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _viewSet = new HashSet<String>(3);
    _viewSet.add("DatabaseEntriesParticipantCrossRef");
    _viewSet.add("DatabaseEntries");
    _viewSet.add("DatabaseConversationEntry");
    _viewTables.put("databaseactiveparticipant", _viewSet);
    // A fresh set is needed here. Adding to the first set would also have given
    // databaseactiveparticipant the second view's tables, because both keys would share one set.
    _viewSet = new HashSet<String>(3);
    _viewSet.add("DatabaseOptionItemCrossRef");
    _viewSet.add("DatabaseConversationEntry");
    _viewSet.add("DatabaseMessage");
    _viewTables.put("databasechoicesresponse", _viewSet);
    // Names must match the schema's table names exactly, and changes to a table left out of this
    // list cannot be observed. The DELETE statements in clearAllTables name the same tables in the
    // same order.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseDeployment","DatabaseParticipant","DatabaseParticipantMenu","DatabaseConversation","DatabaseConversationParticipantCrossRef","DatabaseConversationEntryParticipantCrossRef","DatabaseEntriesParticipantCrossRef","DatabaseNotificationToken","DatabaseConversationEntry","DatabaseMessage","DatabaseEntries","DatabaseRoutingResult","DatabaseRoutingWorkResult","DatabaseOptionItem","DatabaseOptionItemCrossRef","DatabaseAttachment","DatabaseRichLink","DatabaseWebView","DatabasePreChatField","DatabaseChoiceListValue","DatabaseChoiceListCrossRef","DatabaseUnknownEntry","DatabaseFormInputs","DatabaseSingleInputSection","DatabaseSelectInput","DatabaseDatePickerInput","DatabaseTextInput","DatabaseFormOptionItemCrossRef","DatabaseFormOptionItemSelectionCrossRef","DatabaseFormResponse","DatabaseFormError","DatabaseRecordResult","DatabaseInputValue","DatabaseCarousel","DatabaseItemWithInteractions","DatabaseItemWithInteractionsCrossRef");
  }

  // Deletes every row of every tracked table but leaves the tables themselves in place.
  @Override
  public final void clearAllTables() {
    // Fails with an exception on the main thread unless main-thread queries were allowed when the
    // database was built. The deletes and the VACUUM below touch the whole file.
    super.assertNotMainThread();
    // Fetched before the try, so if opening the database fails, neither the transaction nor the
    // cleanup in finally runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share this one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls every delete back, leaving all tables as they
      // were.
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so the tables can be emptied in the fixed order
      // below even when a parent table is emptied before the rows that refer to it. SQLite turns
      // this setting off again when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // One DELETE per table. A table added to the schema needs its own line here, or its rows
      // survive this method.
      _db.execSQL("DELETE FROM `DatabaseDeployment`");
      _db.execSQL("DELETE FROM `DatabaseParticipant`");
      _db.execSQL("DELETE FROM `DatabaseParticipantMenu`");
      _db.execSQL("DELETE FROM `DatabaseConversation`");
      _db.execSQL("DELETE FROM `DatabaseConversationParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseConversationEntryParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseEntriesParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseNotificationToken`");
      _db.execSQL("DELETE FROM `DatabaseConversationEntry`");
      _db.execSQL("DELETE FROM `DatabaseMessage`");
      _db.execSQL("DELETE FROM `DatabaseEntries`");
      _db.execSQL("DELETE FROM `DatabaseRoutingResult`");
      _db.execSQL("DELETE FROM `DatabaseRoutingWorkResult`");
      _db.execSQL("DELETE FROM `DatabaseOptionItem`");
      _db.execSQL("DELETE FROM `DatabaseOptionItemCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseAttachment`");
      _db.execSQL("DELETE FROM `DatabaseRichLink`");
      _db.execSQL("DELETE FROM `DatabaseWebView`");
      _db.execSQL("DELETE FROM `DatabasePreChatField`");
      _db.execSQL("DELETE FROM `DatabaseChoiceListValue`");
      _db.execSQL("DELETE FROM `DatabaseChoiceListCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseUnknownEntry`");
      _db.execSQL("DELETE FROM `DatabaseFormInputs`");
      _db.execSQL("DELETE FROM `DatabaseSingleInputSection`");
      _db.execSQL("DELETE FROM `DatabaseSelectInput`");
      _db.execSQL("DELETE FROM `DatabaseDatePickerInput`");
      _db.execSQL("DELETE FROM `DatabaseTextInput`");
      _db.execSQL("DELETE FROM `DatabaseFormOptionItemCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseFormOptionItemSelectionCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseFormResponse`");
      _db.execSQL("DELETE FROM `DatabaseFormError`");
      _db.execSQL("DELETE FROM `DatabaseRecordResult`");
      _db.execSQL("DELETE FROM `DatabaseInputValue`");
      _db.execSQL("DELETE FROM `DatabaseCarousel`");
      _db.execSQL("DELETE FROM `DatabaseItemWithInteractions`");
      _db.execSQL("DELETE FROM `DatabaseItemWithInteractionsCrossRef`");
      // Reached only after every DELETE above has run without an exception.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the checkpoint and VACUUM below also follow a
      // rollback before an exception leaves this method.
      super.endTransaction();
      // Checkpoint the WAL, then reclaim space unless a transaction is still open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // endTransaction closes only this method's transaction, so inTransaction stays true when the
      // caller had already opened one. SQLite rejects VACUUM inside a transaction, which is why it
      // is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO class to the converter classes it needs supplied at build time. Every list here
  // is empty, so no converter instance has to be registered with the builder.
  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EntriesDao.class, Collections.emptyList());
    _typeConvertersMap.put(OptionItemCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(PreChatFieldDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecordResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChoiceListValueDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationEntryDao.class, Collections.emptyList());
    _typeConvertersMap.put(StandaloneDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationEntryParticipantCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(OptionItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(FormErrorDao.class, Collections.emptyList());
    _typeConvertersMap.put(RoutingResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(RoutingWorkResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(AttachmentDao.class, Collections.emptyList());
    _typeConvertersMap.put(RichLinkDao.class, Collections.emptyList());
    _typeConvertersMap.put(ParticipantMenuDao.class, Collections.emptyList());
    _typeConvertersMap.put(CarouselDao.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationTokenDao.class, Collections.emptyList());
    _typeConvertersMap.put(WebViewDao.class, Collections.emptyList());
    _typeConvertersMap.put(UnknownEntryDao.class, Collections.emptyList());
    _typeConvertersMap.put(FormOptionItemSelectionCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(SingleInputSectionDao.class, Collections.emptyList());
    _typeConvertersMap.put(SelectInputDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeploymentDao.class, Collections.emptyList());
    _typeConvertersMap.put(TextInputDao.class, Collections.emptyList());
    _typeConvertersMap.put(ItemWithInteractionsCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(FormInputsDao.class, Collections.emptyList());
    _typeConvertersMap.put(ItemWithInteractionsDao.class, Collections.emptyList());
    _typeConvertersMap.put(FormOptionItemCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(DatePickerInputDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationParticipantCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(EntriesParticipantCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(ParticipantDao.class, Collections.emptyList());
    _typeConvertersMap.put(FormResponseDao.class, Collections.emptyList());
    _typeConvertersMap.put(InputValueDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChoiceListCrossRefDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns a new, empty set each time, so no auto-migration spec instance has to be added to the
  // builder for this database.
  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  // Creates new migration objects on every call, GeneratedMigration ones from three int arguments
  // and SpecMigration ones from one. They are returned in the order written.
  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    final List<Object> _autoMigrations = new ArrayList<Object>();
    _autoMigrations.add(new GeneratedMigration(1, 2, 2));
    _autoMigrations.add(new GeneratedMigration(3, 4, 3));
    _autoMigrations.add(new GeneratedMigration(4, 5, 4));
    _autoMigrations.add(new GeneratedMigration(5, 6, 5));
    _autoMigrations.add(new SpecMigration(1));
    _autoMigrations.add(new GeneratedMigration(8, 9, 6));
    _autoMigrations.add(new GeneratedMigration(9, 10, 7));
    _autoMigrations.add(new GeneratedMigration(10, 11, 0));
    _autoMigrations.add(new SpecMigration(0));
    _autoMigrations.add(new GeneratedMigration(14, 15, 1));
    return _autoMigrations;
  }

  // Creates the DAO on the first call using double-checked locking and returns that same instance
  // afterwards. Every accessor below repeats this pattern with its own field.
  @Override
  public final EntriesDao entriesDao() {
    // Unlocked fast path, taken by every call after the first.
    if(_entriesDao != null) {
      return _entriesDao;
    } else {
      // The monitor is this database object, which every accessor here shares, so first calls to
      // different accessors also wait for each other.
      synchronized(this) {
        // Second test under the lock. Two threads can both pass the check above, but only the
        // first one inside creates the DAO, so there is one EntriesDao per database object.
        if(_entriesDao == null) {
          _entriesDao = new EntriesDao(this);
        }
        // Returned while still holding the lock, so the caller gets either the instance just
        // stored or the one another thread stored first.
        return _entriesDao;
      }
    }
  }

  // Built directly as OptionItemCrossRefDao, whereas optionItemDao() below builds an
  // OptionItemDao_Impl.
  @Override
  public final OptionItemCrossRefDao optionItemCrossRefDao() {
    if(_optionItemCrossRefDao != null) {
      return _optionItemCrossRefDao;
    } else {
      synchronized(this) {
        if(_optionItemCrossRefDao == null) {
          _optionItemCrossRefDao = new OptionItemCrossRefDao(this);
        }
        return _optionItemCrossRefDao;
      }
    }
  }

  // After the first call every caller receives the same PreChatFieldDao, so any state it keeps is
  // shared among them.
  @Override
  public final PreChatFieldDao preChatFieldDao() {
    if(_preChatFieldDao != null) {
      return _preChatFieldDao;
    } else {
      synchronized(this) {
        if(_preChatFieldDao == null) {
          _preChatFieldDao = new PreChatFieldDao(this);
        }
        return _preChatFieldDao;
      }
    }
  }

  // Declared to return ConversationDao while building ConversationDao_Impl, which is also the type
  // of the field that caches it.
  @Override
  public final ConversationDao conversationDao() {
    if(_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  // If the constructor throws, the field stays null and the lock is released as the exception
  // leaves, so the next call tries construction again.
  @Override
  public final RecordResultDao recordResultDao() {
    if(_recordResultDao != null) {
      return _recordResultDao;
    } else {
      synchronized(this) {
        if(_recordResultDao == null) {
          _recordResultDao = new RecordResultDao(this);
        }
        return _recordResultDao;
      }
    }
  }

  @Override
  public final ChoiceListValueDao choiceListValueDao() {
    if(_choiceListValueDao != null) {
      return _choiceListValueDao;
    } else {
      synchronized(this) {
        if(_choiceListValueDao == null) {
          _choiceListValueDao = new ChoiceListValueDao(this);
        }
        return _choiceListValueDao;
      }
    }
  }

  // Like conversationDao(), this stores an _Impl instance but exposes only ConversationEntryDao to
  // callers.
  @Override
  public final ConversationEntryDao conversationEntryDao() {
    if(_conversationEntryDao != null) {
      return _conversationEntryDao;
    } else {
      synchronized(this) {
        if(_conversationEntryDao == null) {
          _conversationEntryDao = new ConversationEntryDao_Impl(this);
        }
        return _conversationEntryDao;
      }
    }
  }

  // The field holds a ConversationEntryParticipantCrossRefDao_Impl, which is returned here as a
  // ConversationEntryParticipantCrossRefDao.
  @Override
  public final ConversationEntryParticipantCrossRefDao conversationEntryParticipantCrossRefDao() {
    if(_conversationEntryParticipantCrossRefDao != null) {
      return _conversationEntryParticipantCrossRefDao;
    } else {
      synchronized(this) {
        if(_conversationEntryParticipantCrossRefDao == null) {
          _conversationEntryParticipantCrossRefDao = new ConversationEntryParticipantCrossRefDao_Impl(this);
        }
        return _conversationEntryParticipantCrossRefDao;
      }
    }
  }

  @Override
  public final OptionItemDao optionItemDao() {
    if(_optionItemDao != null) {
      return _optionItemDao;
    } else {
      synchronized(this) {
        if(_optionItemDao == null) {
          _optionItemDao = new OptionItemDao_Impl(this);
        }
        return _optionItemDao;
      }
    }
  }

  @Override
  public final FormErrorDao formErrorDao() {
    if(_formErrorDao != null) {
      return _formErrorDao;
    } else {
      synchronized(this) {
        if(_formErrorDao == null) {
          _formErrorDao = new FormErrorDao(this);
        }
        return _formErrorDao;
      }
    }
  }

  @Override
  public final RoutingResultDao routingResultDao() {
    if(_routingResultDao != null) {
      return _routingResultDao;
    } else {
      synchronized(this) {
        if(_routingResultDao == null) {
          _routingResultDao = new RoutingResultDao(this);
        }
        return _routingResultDao;
      }
    }
  }

  @Override
  public final RoutingWorkResultDao routingWorkResultDao() {
    if(_routingWorkResultDao != null) {
      return _routingWorkResultDao;
    } else {
      synchronized(this) {
        if(_routingWorkResultDao == null) {
          _routingWorkResultDao = new RoutingWorkResultDao(this);
        }
        return _routingWorkResultDao;
      }
    }
  }

  // Nothing in this class clears these fields, so the DAO built here lasts as long as this
  // database object. That includes across clearAllTables, which empties tables only.
  @Override
  public final AttachmentDao attachmentDao() {
    if(_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public final RichLinkDao richLinkDao() {
    if(_richLinkDao != null) {
      return _richLinkDao;
    } else {
      synchronized(this) {
        if(_richLinkDao == null) {
          _richLinkDao = new RichLinkDao(this);
        }
        return _richLinkDao;
      }
    }
  }

  @Override
  public final ParticipantMenuDao participantMenuDao() {
    if(_participantMenuDao != null) {
      return _participantMenuDao;
    } else {
      synchronized(this) {
        if(_participantMenuDao == null) {
          _participantMenuDao = new ParticipantMenuDao(this);
        }
        return _participantMenuDao;
      }
    }
  }

  @Override
  public final CarouselDao carouselDao() {
    if(_carouselDao != null) {
      return _carouselDao;
    } else {
      synchronized(this) {
        if(_carouselDao == null) {
          _carouselDao = new CarouselDao(this);
        }
        return _carouselDao;
      }
    }
  }

  // Whenever this returns normally the result is non-null: either the cached DAO or one just
  // created under the lock.
  @Override
  public final NotificationTokenDao notificationTokenDao() {
    if(_notificationTokenDao != null) {
      return _notificationTokenDao;
    } else {
      synchronized(this) {
        if(_notificationTokenDao == null) {
          _notificationTokenDao = new NotificationTokenDao(this);
        }
        return _notificationTokenDao;
      }
    }
  }

  @Override
  public final WebViewDao webViewDao() {
    if(_webViewDao != null) {
      return _webViewDao;
    } else {
      synchronized(this) {
        if(_webViewDao == null) {
          _webViewDao = new WebViewDao(this);
        }
        return _webViewDao;
      }
    }
  }

  @Override
  public final UnknownEntryDao unknownEntryDao() {
    if(_unknownEntryDao != null) {
      return _unknownEntryDao;
    } else {
      synchronized(this) {
        if(_unknownEntryDao == null) {
          _unknownEntryDao = new UnknownEntryDao(this);
        }
        return _unknownEntryDao;
      }
    }
  }

  @Override
  public final FormOptionItemSelectionCrossRefDao formOptionItemSelectionCrossRefDao() {
    if(_formOptionItemSelectionCrossRefDao != null) {
      return _formOptionItemSelectionCrossRefDao;
    } else {
      synchronized(this) {
        if(_formOptionItemSelectionCrossRefDao == null) {
          _formOptionItemSelectionCrossRefDao = new FormOptionItemSelectionCrossRefDao(this);
        }
        return _formOptionItemSelectionCrossRefDao;
      }
    }
  }

  // Builds a SingleInputSectionDao_Impl, matching the concrete type of its field.
  @Override
  public final SingleInputSectionDao singleInputSectionDao() {
    if(_singleInputSectionDao != null) {
      return _singleInputSectionDao;
    } else {
      synchronized(this) {
        if(_singleInputSectionDao == null) {
          _singleInputSectionDao = new SingleInputSectionDao_Impl(this);
        }
        return _singleInputSectionDao;
      }
    }
  }

  // A SelectInputDao_Impl is created and cached here, while callers see it only as a
  // SelectInputDao.
  @Override
  public final SelectInputDao selectInputDao() {
    if(_selectInputDao != null) {
      return _selectInputDao;
    } else {
      synchronized(this) {
        if(_selectInputDao == null) {
          _selectInputDao = new SelectInputDao_Impl(this);
        }
        return _selectInputDao;
      }
    }
  }

  // A DeploymentDao_Impl is created and cached, and the declared return type stays DeploymentDao.
  @Override
  public final DeploymentDao deploymentDao() {
    if(_deploymentDao != null) {
      return _deploymentDao;
    } else {
      synchronized(this) {
        if(_deploymentDao == null) {
          _deploymentDao = new DeploymentDao_Impl(this);
        }
        return _deploymentDao;
      }
    }
  }

  @Override
  public final TextInputDao textInputDao() {
    if(_textInputDao != null) {
      return _textInputDao;
    } else {
      synchronized(this) {
        if(_textInputDao == null) {
          _textInputDao = new TextInputDao_Impl(this);
        }
        return _textInputDao;
      }
    }
  }

  @Override
  public final ItemWithInteractionsCrossRefDao itemWithInteractionsCrossRefDao() {
    if(_itemWithInteractionsCrossRefDao != null) {
      return _itemWithInteractionsCrossRefDao;
    } else {
      synchronized(this) {
        if(_itemWithInteractionsCrossRefDao == null) {
          _itemWithInteractionsCrossRefDao = new ItemWithInteractionsCrossRefDao_Impl(this);
        }
        return _itemWithInteractionsCrossRefDao;
      }
    }
  }

  // FormInputsDao_Impl is the concrete type created, as declared for _formInputsDao.
  @Override
  public final FormInputsDao formInputsDao() {
    if(_formInputsDao != null) {
      return _formInputsDao;
    } else {
      synchronized(this) {
        if(_formInputsDao == null) {
          _formInputsDao = new FormInputsDao_Impl(this);
        }
        return _formInputsDao;
      }
    }
  }

  @Override
  public final ItemWithInteractionsDao itemWithInteractionsDao() {
    if(_itemWithInteractionsDao != null) {
      return _itemWithInteractionsDao;
    } else {
      synchronized(this) {
        if(_itemWithInteractionsDao == null) {
          _itemWithInteractionsDao = new ItemWithInteractionsDao(this);
        }
        return _itemWithInteractionsDao;
      }
    }
  }

  // Creates a FormOptionItemCrossRefDao_Impl. By contrast, formOptionItemSelectionCrossRefDao()
  // builds its DAO under its plain name.
  @Override
  public final FormOptionItemCrossRefDao formOptionItemCrossRefDao() {
    if(_formOptionItemCrossRefDao != null) {
      return _formOptionItemCrossRefDao;
    } else {
      synchronized(this) {
        if(_formOptionItemCrossRefDao == null) {
          _formOptionItemCrossRefDao = new FormOptionItemCrossRefDao_Impl(this);
        }
        return _formOptionItemCrossRefDao;
      }
    }
  }

  @Override
  public final DatePickerInputDao datePickerInputDao() {
    if(_datePickerInputDao != null) {
      return _datePickerInputDao;
    } else {
      synchronized(this) {
        if(_datePickerInputDao == null) {
          _datePickerInputDao = new DatePickerInputDao(this);
        }
        return _datePickerInputDao;
      }
    }
  }

  // Created with this database as its only constructor argument, as is every DAO in this class.
  @Override
  public final ConversationParticipantCrossRefDao conversationParticipantCrossRefDao() {
    if(_conversationParticipantCrossRefDao != null) {
      return _conversationParticipantCrossRefDao;
    } else {
      synchronized(this) {
        if(_conversationParticipantCrossRefDao == null) {
          _conversationParticipantCrossRefDao = new ConversationParticipantCrossRefDao(this);
        }
        return _conversationParticipantCrossRefDao;
      }
    }
  }

  @Override
  public final EntriesParticipantCrossRefDao entriesParticipantCrossRefDao() {
    if(_entriesParticipantCrossRefDao != null) {
      return _entriesParticipantCrossRefDao;
    } else {
      synchronized(this) {
        if(_entriesParticipantCrossRefDao == null) {
          _entriesParticipantCrossRefDao = new EntriesParticipantCrossRefDao(this);
        }
        return _entriesParticipantCrossRefDao;
      }
    }
  }

  @Override
  public final ParticipantDao participantDao() {
    if(_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDao(this);
        }
        return _participantDao;
      }
    }
  }

  @Override
  public final FormResponseDao formResponseDao() {
    if(_formResponseDao != null) {
      return _formResponseDao;
    } else {
      synchronized(this) {
        if(_formResponseDao == null) {
          _formResponseDao = new FormResponseDao(this);
        }
        return _formResponseDao;
      }
    }
  }

  @Override
  public final InputValueDao inputValueDao() {
    if(_inputValueDao != null) {
      return _inputValueDao;
    } else {
      synchronized(this) {
        if(_inputValueDao == null) {
          _inputValueDao = new InputValueDao(this);
        }
        return _inputValueDao;
      }
    }
  }

  @Override
  public final ChoiceListCrossRefDao choiceListCrossRefDao() {
    if(_choiceListCrossRefDao != null) {
      return _choiceListCrossRefDao;
    } else {
      synchronized(this) {
        if(_choiceListCrossRefDao == null) {
          _choiceListCrossRefDao = new ChoiceListCrossRefDao(this);
        }
        return _choiceListCrossRefDao;
      }
    }
  }

  // The last accessor follows the same rules: after a successful first call it always returns the
  // cached MessageDao without locking.
  @Override
  public final MessageDao messageDao() {
    if(_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao(this);
        }
        return _messageDao;
      }
    }
  }
}
