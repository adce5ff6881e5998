#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), links their res with the app's by
# Debian's aapt, writes R for the app and every library package, and tells Robolectric where
# the linked manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target a=$PWD/target/aar
rm -rf "$a" "$t/generated-sources/r"
mkdir -p "$a" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for f in "$t"/aars/*.aar; do
	d=$a/$(basename "$f" .aar)
	unzip -qo "$f" -d "$d"
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
	done
done
# aapt v1 reads API 29 at most, and rejects some newer forms in the libraries' res.
rm -rf "$a"/*/res/*-v3?
find "$a" -path '*/res/*' -name '*.xml' -exec sed -i -E \
	-e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
	-e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
	-e 's#"@id/#"@+id/#g' \
	-e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
	-e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
res=() pkgs=()
for d in "$a"/*; do
	if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
		res+=(-S "$d/res")
		pkgs+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
	fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.fentevel.calculatorpro
END
