{
 "masahif": [
  [
   "مصحف المدينة (حفص)",
   "Madina Mushaf (Hafs)",
   "hafs/",
   "hafs/",
   "png",
   "604",
   "120 MB"
  ],
  [
   "مصحف ورش",
   "Warsh Mushaf",
   "warsh/",
   "warsh/",
   "png",
   "604",
   "110 MB"
  ],
  [
   "مصحف التجويد",
   "Tajweed Mushaf",
   "tajweed/",
   "tajweed/",
   "png",
   "604",
   "130 MB"
  ],
  [
   "مصحف حفص بخط آخر",
   "Hafs Mushaf (other script)",
   "hafs2/",
   "hafs2/",
   "png",
   "604",
   "100 MB"
  ]
 ],
 "tafasir": [
  [
   "التفسير الميسر",
   "Al-Muyassar",
   "muyassar.sqlite",
   "1 MB",
   "0"
  ],
  [
   "تفسير الجلالين",
   "Al-Jalalayn",
   "jalalayn.sqlite",
   "1 MB",
   "0"
  ],
  [
   "تفسير السعدي",
   "As-Saadi",
   "saadi.sqlite",
   "1 MB",
   "0"
  ]
 ],
 "tarajim": [
  [
   "English",
   "English",
   "english.sqlite",
   "1 MB",
   "0"
  ],
  [
   "Français",
   "French",
   "french.sqlite",
   "1 MB",
   "0"
  ],
  [
   "اردو",
   "Urdu",
   "urdu.sqlite",
   "1 MB",
   "0"
  ],
  [
   "فارسی",
   "Persian",
   "persian.sqlite",
   "1 MB",
   "0"
  ],
  [
   "Bosanski",
   "Bosnian",
   "bosnian.sqlite",
   "1 MB",
   "0"
  ]
 ],
 "qiraat": [
  [
   "القارئ 1",
   "Reciter 1",
   "https://audio.example/reciter1/",
   "hafs",
   "0"
  ],
  [
   "القارئ 2",
   "Reciter 2",
   "https://audio.example/reciter2/",
   "hafs",
   "0"
  ],
  [
   "القارئ 3",
   "Reciter 3",
   "https://audio.example/reciter3/",
   "hafs",
   "0"
  ],
  [
   "القارئ 4",
   "Reciter 4",
   "https://audio.example/reciter4/",
   "hafs",
   "0"
  ],
  [
   "القارئ 5",
   "Reciter 5",
   "https://audio.example/reciter5/",
   "hafs",
   "0"
  ],
  [
   "القارئ 6",
   "Reciter 6",
   "https://audio.example/reciter6/",
   "hafs",
   "0"
  ],
  [
   "القارئ 7",
   "Reciter 7",
   "https://audio.example/reciter7/",
   "hafs",
   "0"
  ],
  [
   "القارئ 8",
   "Reciter 8",
   "https://audio.example/reciter8/",
   "hafs",
   "0"
  ],
  [
   "القارئ 9",
   "Reciter 9",
   "https://audio.example/reciter9/",
   "hafs",
   "0"
  ],
  [
   "القارئ 10",
   "Reciter 10",
   "https://audio.example/reciter10/",
   "hafs",
   "0"
  ],
  [
   "القارئ 11",
   "Reciter 11",
   "https://audio.example/reciter11/",
   "hafs",
   "0"
  ],
  [
   "القارئ 12",
   "Reciter 12",
   "https://audio.example/reciter12/",
   "hafs",
   "0"
  ],
  [
   "القارئ 13",
   "Reciter 13",
   "https://audio.example/reciter13/",
   "hafs",
   "0"
  ],
  [
   "القارئ 14",
   "Reciter 14",
   "https://audio.example/reciter14/",
   "hafs",
   "0"
  ],
  [
   "القارئ 15",
   "Reciter 15",
   "https://audio.example/reciter15/",
   "hafs",
   "0"
  ],
  [
   "القارئ 16",
   "Reciter 16",
   "https://audio.example/reciter16/",
   "hafs",
   "0"
  ],
  [
   "القارئ 17",
   "Reciter 17",
   "https://audio.example/reciter17/",
   "hafs",
   "0"
  ],
  [
   "القارئ 18",
   "Reciter 18",
   "https://audio.example/reciter18/",
   "hafs",
   "0"
  ],
  [
   "القارئ 19",
   "Reciter 19",
   "https://audio.example/reciter19/",
   "hafs",
   "0"
  ],
  [
   "القارئ 20",
   "Reciter 20",
   "https://audio.example/reciter20/",
   "hafs",
   "0"
  ],
  [
   "القارئ 21",
   "Reciter 21",
   "https://audio.example/reciter21/",
   "hafs",
   "0"
  ],
  [
   "القارئ 22",
   "Reciter 22",
   "https://audio.example/reciter22/",
   "hafs",
   "0"
  ],
  [
   "القارئ 23",
   "Reciter 23",
   "https://audio.example/reciter23/",
   "hafs",
   "0"
  ],
  [
   "القارئ 24",
   "Reciter 24",
   "https://audio.example/reciter24/",
   "hafs",
   "0"
  ],
  [
   "القارئ 25",
   "Reciter 25",
   "https://audio.example/reciter25/",
   "hafs",
   "0"
  ],
  [
   "القارئ 26",
   "Reciter 26",
   "https://audio.example/reciter26/",
   "hafs",
   "0"
  ],
  [
   "القارئ 27",
   "Reciter 27",
   "https://audio.example/reciter27/",
   "hafs",
   "0"
  ],
  [
   "القارئ 28",
   "Reciter 28",
   "https://audio.example/reciter28/",
   "hafs",
   "0"
  ],
  [
   "القارئ 29",
   "Reciter 29",
   "https://audio.example/reciter29/",
   "hafs",
   "0"
  ],
  [
   "القارئ 30",
   "Reciter 30",
   "https://audio.example/reciter30/",
   "hafs",
   "0"
  ],
  [
   "القارئ 31",
   "Reciter 31",
   "https://audio.example/reciter31/",
   "hafs",
   "0"
  ],
  [
   "القارئ 32",
   "Reciter 32",
   "https://audio.example/reciter32/",
   "hafs",
   "0"
  ],
  [
   "القارئ 33",
   "Reciter 33",
   "https://audio.example/reciter33/",
   "hafs",
   "0"
  ],
  [
   "القارئ 34",
   "Reciter 34",
   "https://audio.example/reciter34/",
   "hafs",
   "0"
  ],
  [
   "القارئ 35",
   "Reciter 35",
   "https://audio.example/reciter35/",
   "hafs",
   "0"
  ],
  [
   "القارئ 36",
   "Reciter 36",
   "https://audio.example/reciter36/",
   "hafs",
   "0"
  ],
  [
   "القارئ 37",
   "Reciter 37",
   "https://audio.example/reciter37/",
   "hafs",
   "0"
  ],
  [
   "القارئ 38",
   "Reciter 38",
   "https://audio.example/reciter38/",
   "hafs",
   "0"
  ],
  [
   "القارئ 39",
   "Reciter 39",
   "https://audio.example/reciter39/",
   "hafs",
   "0"
  ],
  [
   "القارئ 40",
   "Reciter 40",
   "https://audio.example/reciter40/",
   "hafs",
   "-1"
  ],
  [
   "القارئ 41",
   "Reciter 41",
   "https://audio.example/reciter41/",
   "warsh",
   "0"
  ],
  [
   "القارئ 42",
   "Reciter 42",
   "https://audio.example/reciter42/",
   "warsh",
   "0"
  ]
 ],
 "audio_tafasir": {
  "saadi": [
   "تفسير السعدي",
   "As-Saadi",
   "https://audio.example/tafsir_saadi/",
   "0"
  ]
 },
 "audio_translations": {
  "Sahih_Intnl_Ibrahim_Walk_192kbps": [
   "الترجمة الإنجليزية",
   "English",
   "https://audio.example/translation_english/",
   "0"
  ],
  "fr.leclerc_128kbs": [
   "الترجمة الفرنسية",
   "French",
   "https://audio.example/translation_french/",
   "0"
  ]
 },
 "default_urls": {
  "tafasir": "https://files.example/tafasir/",
  "tarajim": "https://files.example/tarajim/",
  "masahif": "https://files.example/masahif/"
 },
 "params": {
  "playstoreVersionCode": "1"
 }
}