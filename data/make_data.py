#!/usr/bin/env python3
"""Makes the app's asset databases (src/main/assets/databases, preloaded/res/tafsir) and
config_noor_taiba.json from public facts of the Madani 604-page mushaf. Aya, tafsir and
translation texts are placeholders carrying the sura and aya numbers.
Usage: python3 data/make_data.py [--serve DIR]   (DIR: every listed tafsir/translation
database, for the stand-in download server)"""
import json, os, sqlite3, sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')

NAMES = [n.replace('_', ' ') for n in (
    "الفاتحة البقرة آل_عمران النساء المائدة الأنعام الأعراف الأنفال التوبة يونس هود يوسف الرعد إبراهيم "
    "الحجر النحل الإسراء الكهف مريم طه الأنبياء الحج المؤمنون النور الفرقان الشعراء النمل القصص العنكبوت "
    "الروم لقمان السجدة الأحزاب سبأ فاطر يس الصافات ص الزمر غافر فصلت الشورى الزخرف الدخان الجاثية "
    "الأحقاف محمد الفتح الحجرات ق الذاريات الطور النجم القمر الرحمن الواقعة الحديد المجادلة الحشر "
    "الممتحنة الصف الجمعة المنافقون التغابن الطلاق التحريم الملك القلم الحاقة المعارج نوح الجن المزمل "
    "المدثر القيامة الإنسان المرسلات النبأ النازعات عبس التكوير الانفطار المطففين الانشقاق البروج الطارق "
    "الأعلى الغاشية الفجر البلد الشمس الليل الضحى الشرح التين العلق القدر البينة الزلزلة العاديات القارعة "
    "التكاثر العصر الهمزة الفيل قريش الماعون الكوثر الكافرون النصر المسد الإخلاص الفلق الناس").split()]
AYAS = [7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135, 112, 78,
        118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85, 54, 53, 89, 59, 37, 35, 38,
        29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20,
        56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
        11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6]
MEDINAN = {2, 3, 4, 5, 8, 9, 13, 22, 24, 33, 47, 48, 49, 55, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 76, 98, 99, 110}
TANZIL = [5, 87, 89, 92, 112, 55, 39, 88, 113, 51, 52, 53, 96, 72, 54, 70, 50, 69, 44, 45, 73, 103, 74, 102, 42,
          47, 48, 49, 85, 84, 57, 75, 90, 58, 43, 41, 56, 38, 59, 60, 61, 62, 63, 64, 65, 66, 95, 111, 106, 34,
          67, 76, 23, 37, 97, 46, 94, 105, 101, 91, 109, 110, 104, 108, 99, 107, 77, 2, 78, 79, 71, 40, 3, 4, 31,
          98, 33, 80, 81, 24, 7, 82, 86, 83, 27, 36, 8, 68, 10, 35, 26, 9, 11, 12, 28, 1, 25, 100, 93, 14, 30, 16, 13,
          32, 19, 29, 17, 15, 18, 114, 6, 22, 20, 21]
START_PAGE = [1, 2, 50, 77, 106, 128, 151, 177, 187, 208, 221, 235, 249, 255, 262, 267, 282, 293, 305, 312, 322,
              332, 342, 350, 359, 367, 377, 385, 396, 404, 411, 415, 418, 428, 434, 440, 446, 453, 458, 467, 477,
              483, 489, 496, 499, 502, 507, 511, 515, 518, 520, 523, 526, 528, 531, 534, 537, 542, 545, 549, 551,
              553, 554, 556, 558, 560, 562, 564, 566, 568, 570, 572, 574, 575, 577, 578, 580, 582, 583, 585, 586,
              587, 587, 589, 590, 591, 591, 592, 593, 594, 595, 595, 596, 596, 597, 597, 598, 598, 599, 599, 600,
              600, 601, 601, 601, 602, 602, 602, 603, 603, 603, 604, 604, 604]
# The 240 hizb quarters (rub'), sura:aya of each start; every 8th starts a juz.
QUARTERS = [tuple(map(int, q.split(':'))) for q in """
1:1 2:26 2:44 2:60 2:75 2:92 2:106 2:124 2:142 2:158 2:177 2:189 2:203 2:219 2:233 2:243 2:253 2:263 2:272
2:283 3:15 3:33 3:52 3:75 3:93 3:113 3:133 3:153 3:171 3:186 4:1 4:12 4:24 4:36 4:58 4:74 4:88 4:100 4:114
4:135 4:148 4:163 5:1 5:12 5:27 5:41 5:51 5:67 5:82 5:97 5:109 6:13 6:36 6:59 6:74 6:95 6:111 6:127 6:141
6:151 7:1 7:31 7:47 7:65 7:88 7:117 7:142 7:156 7:171 7:189 8:1 8:22 8:41 8:61 9:1 9:19 9:34 9:46 9:60 9:75
9:93 9:111 9:122 10:11 10:26 10:53 10:71 10:90 11:6 11:24 11:41 11:61 11:84 11:108 12:7 12:30 12:53 12:77
12:101 13:5 13:19 13:35 14:10 14:28 15:1 15:50 16:1 16:30 16:51 16:75 16:90 16:111 17:1 17:23 17:50 17:70
17:99 18:17 18:32 18:51 18:75 18:99 19:22 19:59 20:1 20:55 20:83 20:111 21:1 21:29 21:51 21:83 22:1 22:19
22:38 22:60 23:1 23:36 23:75 24:1 24:21 24:35 24:53 25:1 25:21 25:53 26:1 26:52 26:111 26:181 27:1 27:27
27:56 27:82 28:12 28:29 28:51 28:76 29:1 29:26 29:46 30:1 30:31 30:54 31:22 32:11 33:1 33:18 33:31 33:51
33:60 34:10 34:24 34:46 35:15 35:41 36:28 36:60 37:22 37:83 37:145 38:21 38:52 39:8 39:32 39:53 40:1 40:21
40:41 40:66 41:9 41:25 41:47 42:13 42:27 42:51 43:24 43:57 44:17 45:12 46:1 46:21 47:10 47:33 48:18 49:1
49:14 50:27 51:31 52:24 53:26 54:9 55:1 56:1 56:75 57:16 58:1 58:14 59:11 60:7 62:1 63:4 65:1 66:1 67:1 68:1
69:1 70:19 72:1 73:20 75:1 76:19 78:1 80:1 82:1 84:1 87:1 90:1 94:1 100:9""".split()]
JUZ_PAGE = [1, 22, 42, 62, 82, 102, 121, 142, 162, 182, 201, 222, 242, 262, 282, 302, 322, 342, 362, 382, 402,
            422, 442, 462, 482, 502, 522, 542, 562, 582]
assert len(NAMES) == len(AYAS) == len(START_PAGE) == 114 and sum(AYAS) == 6236
assert sorted(TANZIL) == list(range(1, 115)) and len(QUARTERS) == 240

# Page geometry per mushaf index, in the reference units of QuranConfig (lineCountsC right edge,
# pageWidthsA left edge, pageHeightsA first top, fontSizesA line height; the B/D tables for pages 1-2).
GEOMETRY = [((411, 45, 38, 40), (332, 124, 286, 26)),
            ((429, 29, 29, 43), (344, 116, 273, 24)),
            ((427, 25, 28, 42), (350, 100, 194, 54))]


def verses():
    return [(s + 1, a) for s in range(114) for a in range(1, AYAS[s] + 1)]


def page_map():
    """Page of every aya: linear between anchors (sura starts, page 2 = 2:1-5, juz starts)."""
    vs = verses()
    index = {v: i for i, v in enumerate(vs)}
    anchors = {index[(s + 1, 1)]: START_PAGE[s] for s in range(114)}
    anchors[index[(2, 6)]] = 3
    for j in range(30):
        anchors[index[QUARTERS[8 * j]]] = JUZ_PAGE[j]
    anchors[len(vs)] = 605
    keys = sorted(anchors)
    pages = []
    for k0, k1 in zip(keys, keys[1:]):
        p0, p1 = anchors[k0], anchors[k1]
        for i in range(k0, k1):
            pages.append(p0 + (p1 - p0) * (i - k0) // (k1 - k0) if p1 > p0 else p0)
    assert all(a <= b for a, b in zip(pages, pages[1:])) and set(pages) == set(range(1, 605))
    return dict(zip(vs, pages))


def make_db(path, script, table, rows):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute(script)
    if rows:
        db.executemany('INSERT INTO %s VALUES (%s)' % (table, ','.join('?' * len(rows[0]))), rows)
    db.commit()
    db.execute('VACUUM')
    db.close()


def text_db(path, table, kind, column='text'):
    rows = [(i + 1, s, a, '%s سورة %d آية %d نص %s sura %d aya %d' % (kind, s, a, NAMES[s - 1], s, a))
            for i, (s, a) in enumerate(verses())]
    make_db(path, 'CREATE TABLE %s (_id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, %s TEXT)'
            % (table, column), table, rows)


def config():
    host = 'https://files.example/'
    masahif = [['مصحف المدينة (حفص)', 'Madina Mushaf (Hafs)', 'hafs/', 'hafs/', 'png', '604', '120 MB'],
               ['مصحف ورش', 'Warsh Mushaf', 'warsh/', 'warsh/', 'png', '604', '110 MB'],
               ['مصحف التجويد', 'Tajweed Mushaf', 'tajweed/', 'tajweed/', 'png', '604', '130 MB'],
               ['مصحف حفص بخط آخر', 'Hafs Mushaf (other script)', 'hafs2/', 'hafs2/', 'png', '604', '100 MB']]
    tafasir = [['التفسير الميسر', 'Al-Muyassar', 'muyassar.sqlite', '1 MB', '0'],
               ['تفسير الجلالين', 'Al-Jalalayn', 'jalalayn.sqlite', '1 MB', '0'],
               ['تفسير السعدي', 'As-Saadi', 'saadi.sqlite', '1 MB', '0']]
    tarajim = [['English', 'English', 'english.sqlite', '1 MB', '0'],
               ['Français', 'French', 'french.sqlite', '1 MB', '0'],
               ['اردو', 'Urdu', 'urdu.sqlite', '1 MB', '0'],
               ['فارسی', 'Persian', 'persian.sqlite', '1 MB', '0'],
               ['Bosanski', 'Bosnian', 'bosnian.sqlite', '1 MB', '0']]
    qiraat = [['القارئ %d' % (i + 1), 'Reciter %d' % (i + 1), 'https://audio.example/reciter%d/' % (i + 1),
               'warsh' if i >= 40 else 'hafs', '-1' if i == 39 else '0'] for i in range(42)]
    return {'masahif': masahif, 'tafasir': tafasir, 'tarajim': tarajim, 'qiraat': qiraat,
            'audio_tafasir': {'saadi': ['تفسير السعدي', 'As-Saadi', 'https://audio.example/tafsir_saadi/', '0']},
            'audio_translations': {
                'Sahih_Intnl_Ibrahim_Walk_192kbps': ['الترجمة الإنجليزية', 'English', 'https://audio.example/translation_english/', '0'],
                'fr.leclerc_128kbs': ['الترجمة الفرنسية', 'French', 'https://audio.example/translation_french/', '0']},
            'default_urls': {'tafasir': host + 'tafasir/', 'tarajim': host + 'tarajim/',
                             'masahif': host + 'masahif/'},
            'params': {'playstoreVersionCode': '1'}}


def main():
    vs, pages = verses(), page_map()
    d = os.path.join(ROOT, 'databases')
    make_db(os.path.join(d, 'suwarDB.sqlite'),
            'CREATE TABLE suwar (_id INTEGER PRIMARY KEY, "order" INTEGER, surah_name TEXT, surah_type TEXT, '
            'ayat_number INTEGER, order_tanzil INTEGER)', 'suwar',
            [(s, s, NAMES[s - 1], 'مدنية' if s in MEDINAN else 'مكية', AYAS[s - 1], TANZIL[s - 1])
             for s in range(1, 115)])
    make_db(os.path.join(d, 'juzDB.sqlite'),
            'CREATE TABLE juzDB (_id INTEGER PRIMARY KEY, juz INTEGER, hizb INTEGER, quart INTEGER, '
            'page INTEGER, sura INTEGER, aya INTEGER)', 'juzDB',
            [(q + 1, q // 8 + 1, q // 4 + 1, q % 4 + 1, pages[QUARTERS[q]]) + QUARTERS[q] for q in range(240)])
    make_db(os.path.join(d, 'ayat.sqlite'),
            'CREATE TABLE ayat (_id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, nass_safy TEXT, '
            'nass TEXT, safha INTEGER)', 'ayat',
            [(i + 1, s, a, 'سورة %s %d آية %d نص' % (NAMES[s - 1], s, a),
              'سُورَةُ %s %d آيَةُ %d نَصٌّ' % (NAMES[s - 1], s, a), pages[(s, a)]) for i, (s, a) in enumerate(vs)])
    by_page = {}
    for v in vs:
        by_page.setdefault(pages[v], []).append(v)
    # Tajweed markers: two per page, on the first and the middle line (hokm ids 1..23).
    make_db(os.path.join(d, 'ahkam.sqlite'),
            'CREATE TABLE ahkam (_id INTEGER PRIMARY KEY, hokm_id INTEGER, page_number INTEGER, '
            'XOrigin INTEGER, YOrigin INTEGER, Y_OFFSET INTEGER, radius INTEGER, hokm_id_inPage INTEGER)', 'ahkam',
            [(2 * (p - 1) + k + 1, (2 * p + k) % 23 + 1, p, 120 + 150 * k, 60 + 280 * k, 0, 8 * k, k + 1)
             for p in range(1, 605) for k in range(2)])
    for m, name in enumerate(['amaken_hafs', 'amaken_warsh', 'amaken_tajweed']):
        rows = []
        for p in range(1, 605):
            (right, left, top, height), lines = GEOMETRY[m][p <= 2], (8 if p <= 2 else 15)
            page_vs = by_page[p]
            for k, (s, a) in enumerate(page_vs):
                f = (k + 1) * lines / len(page_vs)  # the aya ends at this share of the page's lines
                line = min(int(f - 1e-9), lines - 1)
                x = right - (f - line) * (right - left)
                rows.append((len(rows) + 1, s, a, p, int(x), top + height * line + height // 2))
        make_db(os.path.join(d, 'masahif', name + '.sqlite'),
                'CREATE TABLE %s (_id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, safha INTEGER, '
                'x INTEGER, y INTEGER)' % name, name, rows)
    cfg = config()
    # QuranConfig.pageIndexLists preloads tafsir row 0 on first run.
    text_db(os.path.join(ROOT, 'preloaded', 'res', 'tafsir', cfg['tafasir'][0][2]),
            cfg['tafasir'][0][2].split('.')[0], 'تفسير')
    with open(os.path.join(ROOT, 'config_noor_taiba.json'), 'w', encoding='utf-8') as f:
        json.dump(cfg, f, ensure_ascii=False, indent=1)
    if '--serve' in sys.argv:
        out = sys.argv[sys.argv.index('--serve') + 1]
        for kind, key, label in (('tafasir', 'tafasir', 'تفسير'), ('tarajim', 'tarajim', 'translation')):
            for row in cfg[key]:
                text_db(os.path.join(out, kind, row[2]), row[2].split('.')[0], label)


if __name__ == '__main__':
    main()
